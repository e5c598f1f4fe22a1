// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.style;

/** The picker's look: title bar, main screen, bottom bar. */
public class PictureSelectorStyle {
    private TitleBarStyle titleBarStyle = new TitleBarStyle();
    private SelectMainStyle selectMainStyle = new SelectMainStyle();
    private BottomNavBarStyle bottomBarStyle = new BottomNavBarStyle();

    public TitleBarStyle getTitleBarStyle() { return titleBarStyle; }
    public void setTitleBarStyle(TitleBarStyle v) { titleBarStyle = v; }
    public SelectMainStyle getSelectMainStyle() { return selectMainStyle; }
    public void setSelectMainStyle(SelectMainStyle v) { selectMainStyle = v; }
    public BottomNavBarStyle getBottomBarStyle() { return bottomBarStyle; }
    public void setBottomBarStyle(BottomNavBarStyle v) { bottomBarStyle = v; }
}
