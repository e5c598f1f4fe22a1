// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.style;

/** Look of the picker's main screen and its confirm button. */
public class SelectMainStyle {
    private int statusBarColor;
    private int navigationBarColor;
    private String selectText;
    private int selectTextColor;
    private int selectTextSize;
    private String selectNormalText;
    private int selectNormalTextColor;
    private int selectNormalTextSize;
    private int selectBackground;
    private int selectBackgroundResources;
    private int selectNormalBackgroundResources;
    private boolean isSelectNumberStyle;
    private boolean isAdapterItemIncludeEdge;

    public int getStatusBarColor() { return statusBarColor; }
    public void setStatusBarColor(int v) { statusBarColor = v; }
    public int getNavigationBarColor() { return navigationBarColor; }
    public void setNavigationBarColor(int v) { navigationBarColor = v; }
    public String getSelectText() { return selectText; }
    public void setSelectText(String v) { selectText = v; }
    public int getSelectTextColor() { return selectTextColor; }
    public void setSelectTextColor(int v) { selectTextColor = v; }
    public int getSelectTextSize() { return selectTextSize; }
    public void setSelectTextSize(int v) { selectTextSize = v; }
    public String getSelectNormalText() { return selectNormalText; }
    public void setSelectNormalText(String v) { selectNormalText = v; }
    public int getSelectNormalTextColor() { return selectNormalTextColor; }
    public void setSelectNormalTextColor(int v) { selectNormalTextColor = v; }
    public int getSelectNormalTextSize() { return selectNormalTextSize; }
    public void setSelectNormalTextSize(int v) { selectNormalTextSize = v; }
    public int getSelectBackground() { return selectBackground; }
    public void setSelectBackground(int v) { selectBackground = v; }
    public int getSelectBackgroundResources() { return selectBackgroundResources; }
    public void setSelectBackgroundResources(int v) { selectBackgroundResources = v; }
    public int getSelectNormalBackgroundResources() { return selectNormalBackgroundResources; }
    public void setSelectNormalBackgroundResources(int v) { selectNormalBackgroundResources = v; }
    public boolean isSelectNumberStyle() { return isSelectNumberStyle; }
    public void setSelectNumberStyle(boolean v) { isSelectNumberStyle = v; }
    public boolean isAdapterItemIncludeEdge() { return isAdapterItemIncludeEdge; }
    public void setAdapterItemIncludeEdge(boolean v) { isAdapterItemIncludeEdge = v; }
}
