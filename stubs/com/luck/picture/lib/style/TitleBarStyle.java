// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.style;

/** Look of the picker's title bar. */
public class TitleBarStyle {
    private int titleBackgroundColor;
    private int titleLeftBackResource;
    private boolean isHideCancelButton;
    private boolean isAlbumTitleRelativeLeft;

    public int getTitleBackgroundColor() { return titleBackgroundColor; }
    public void setTitleBackgroundColor(int v) { titleBackgroundColor = v; }
    public int getTitleLeftBackResource() { return titleLeftBackResource; }
    public void setTitleLeftBackResource(int v) { titleLeftBackResource = v; }
    public boolean isHideCancelButton() { return isHideCancelButton; }
    public void setHideCancelButton(boolean v) { isHideCancelButton = v; }
    public boolean isAlbumTitleRelativeLeft() { return isAlbumTitleRelativeLeft; }
    public void setAlbumTitleRelativeLeft(boolean v) { isAlbumTitleRelativeLeft = v; }
}
