// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.style;

/** Look of the picker's bottom bar. */
public class BottomNavBarStyle {
    private int bottomNarBarBackgroundColor;
    private int bottomNarBarHeight;
    private String bottomPreviewNormalText;
    private int bottomPreviewNormalTextSize;
    private String bottomPreviewSelectText;
    private boolean isCompleteCountTips = true;

    public int getBottomNarBarBackgroundColor() { return bottomNarBarBackgroundColor; }
    public void setBottomNarBarBackgroundColor(int v) { bottomNarBarBackgroundColor = v; }
    public int getBottomNarBarHeight() { return bottomNarBarHeight; }
    public void setBottomNarBarHeight(int v) { bottomNarBarHeight = v; }
    public String getBottomPreviewNormalText() { return bottomPreviewNormalText; }
    public void setBottomPreviewNormalText(String v) { bottomPreviewNormalText = v; }
    public int getBottomPreviewNormalTextSize() { return bottomPreviewNormalTextSize; }
    public void setBottomPreviewNormalTextSize(int v) { bottomPreviewNormalTextSize = v; }
    public String getBottomPreviewSelectText() { return bottomPreviewSelectText; }
    public void setBottomPreviewSelectText(String v) { bottomPreviewSelectText = v; }
    public boolean isCompleteCountTips() { return isCompleteCountTips; }
    public void setCompleteCountTips(boolean v) { isCompleteCountTips = v; }
}
