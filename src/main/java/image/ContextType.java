/*
 * Five kinds of context holder, matching the argument types accepted by the ImageLoader.with
 * overloads.
 */
package image;

/**
 * context 类型
 */
public enum ContextType {
    FRAGMENT_ACTIVITY, FRAGMENT, ACTIVITY, VIEW, CONTEXT

}
