package log.pretty;

/**
 * Whether Settings lets logs out: FULL prints them, NONE drops them (the served logger 2.x has no
 * such type; its adapters decide by isLoggable).
 */
public enum LogLevel {
    FULL, NONE
}
