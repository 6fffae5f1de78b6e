/*
 * Bundles five style objects for a picture-selection library, so callers can set some and read
 * all. Getters for the four plain styles fall back to a default instance when unset. The animation
 * getter creates the library's default window animation and keeps it.
 */
package app.picture;

import com.luck.picture.lib.style.AlbumWindowStyle;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

/**
 * @description：样式集合类
 */
public class PictureStyles {

    public TitleBarStyle titleBarStyle;
    public BottomNavBarStyle bottomNavBarStyle;
    public SelectMainStyle selectMainStyle;
    public AlbumWindowStyle albumWindowStyle;
    public PictureWindowAnimationStyle animationStyle;

    /**
     * A null field yields a new default object on every call and the field stays null, so changes
     * to the returned object persist only once it is passed to the setter.
     */
    public AlbumWindowStyle getAlbumWindowStyle() {
        return albumWindowStyle == null ? new AlbumWindowStyle() : albumWindowStyle;
    }

    public BottomNavBarStyle getBottomNavBarStyle() {
        return bottomNavBarStyle == null ? new BottomNavBarStyle() : bottomNavBarStyle;
    }

    public SelectMainStyle getSelectMainStyle() {
        return selectMainStyle == null ? new SelectMainStyle() : selectMainStyle;
    }

    public TitleBarStyle getTitleBarStyle() {
        return titleBarStyle == null ? new TitleBarStyle() : titleBarStyle;
    }

    /**
     * Unlike the other getters, this one stores the default, so later calls return that same
     * object until setAnimationStyle replaces it.
     */
    public PictureWindowAnimationStyle getAnimationStyle() {
        if (animationStyle == null) {
            animationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();
        }
        return animationStyle;
    }

    public void setAlbumWindowStyle(AlbumWindowStyle albumWindowStyle) {
        this.albumWindowStyle = albumWindowStyle;
    }

    public void setBottomNavBarStyle(BottomNavBarStyle bottomNavBarStyle) {
        this.bottomNavBarStyle = bottomNavBarStyle;
    }

    public void setSelectMainStyle(SelectMainStyle selectMainStyle) {
        this.selectMainStyle = selectMainStyle;
    }

    public void setTitleBarStyle(TitleBarStyle titleBarStyle) {
        this.titleBarStyle = titleBarStyle;
    }

    public void setAnimationStyle(PictureWindowAnimationStyle animationStyle) {
        this.animationStyle = animationStyle;
    }


}
