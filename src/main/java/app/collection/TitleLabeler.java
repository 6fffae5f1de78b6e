/*
 * Same three type-indexed string lookups as IconLabeler: title, subtitle, icon.
 */
package app.collection;

/**
 * 标题栏标签接口
 */
public interface TitleLabeler {
    String titleAt(int type);
    String subtitleAt(int type);
    String iconAt(int type);
}
