/*
 * Maps an integer type to title, subtitle and icon strings.
 */
package app.collection;

/**
 * 图标标签接口
 */
public interface IconLabeler {

    String titleAt(int type);

    String subtitleAt(int type);

    String iconAt(int type);

}
