package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public class ActivityWearDebugControllerBindingImpl extends ActivityWearDebugControllerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnActiveDevice, 1);
        sViewsWithIds.put(R.id.btnChangeActivityAmount, 2);
        sViewsWithIds.put(R.id.btnChangeAuxiliaryHeating, 3);
        sViewsWithIds.put(R.id.btnChangeColdCompress, 4);
        sViewsWithIds.put(R.id.btnChangeInfraredGears, 5);
        sViewsWithIds.put(R.id.btnChangePhubberStatus, 6);
        sViewsWithIds.put(R.id.btnChangePulseGears, 7);
        sViewsWithIds.put(R.id.btnChangePulseMode, 8);
        sViewsWithIds.put(R.id.btnChangeTemperature, 9);
        sViewsWithIds.put(R.id.btnChangeVibrationGears, 10);
        sViewsWithIds.put(R.id.btnChangeVibrationMode, 11);
        sViewsWithIds.put(R.id.btnChangeVoiceParams, 12);
        sViewsWithIds.put(R.id.btnChangeWorkTime, 13);
        sViewsWithIds.put(R.id.btnCollectSensorStart, 14);
        sViewsWithIds.put(R.id.btnCommit, 15);
        sViewsWithIds.put(R.id.btnDisconnect, 16);
        sViewsWithIds.put(R.id.btnGetOfflineDataInfo, 17);
        sViewsWithIds.put(R.id.btnKeyLockSwitch, 18);
        sViewsWithIds.put(R.id.btnPause, 19);
        sViewsWithIds.put(R.id.btnQueryActivityAmount, 20);
        sViewsWithIds.put(R.id.btnQueryBowHeadRemindInfo, 21);
        sViewsWithIds.put(R.id.btnQueryOfflineCount, 22);
        sViewsWithIds.put(R.id.btnReadActiveState, 23);
        sViewsWithIds.put(R.id.btnReadRecipeInfo, 24);
        sViewsWithIds.put(R.id.btnReadSnInfo, 25);
        sViewsWithIds.put(R.id.btnReadSnInfoForPlainText, 26);
        sViewsWithIds.put(R.id.btnReadVersionInfo, 27);
        sViewsWithIds.put(R.id.btnReadVersionInfoForPlainText, 28);
        sViewsWithIds.put(R.id.btnResetParams, 29);
        sViewsWithIds.put(R.id.btnSensorCollectControl, 30);
        sViewsWithIds.put(R.id.btnShutDown, 31);
        sViewsWithIds.put(R.id.btnSmartMassageSwitch, 32);
        sViewsWithIds.put(R.id.btnStartCycleHeartBeat, 33);
        sViewsWithIds.put(R.id.btnStartSingleHeartBeat, 34);
        sViewsWithIds.put(R.id.btnStopHeartBeat, 35);
        sViewsWithIds.put(R.id.btnSyncSensorData, 36);
        sViewsWithIds.put(R.id.btnUIMode, 37);
        sViewsWithIds.put(R.id.btnUpgradeOTA, 38);
        sViewsWithIds.put(R.id.btnUpgradeRecipe, 39);
        sViewsWithIds.put(R.id.edtData, 40);
        sViewsWithIds.put(R.id.llController, 41);
        sViewsWithIds.put(R.id.ll_debug_01, 42);
        sViewsWithIds.put(R.id.ll_debug_02, 43);
        sViewsWithIds.put(R.id.ll_debug_03, 44);
        sViewsWithIds.put(R.id.ll_debug_04, 45);
        sViewsWithIds.put(R.id.ll_debug_05, 46);
        sViewsWithIds.put(R.id.ll_debug_06, 47);
        sViewsWithIds.put(R.id.ll_debug_07, 48);
        sViewsWithIds.put(R.id.ll_debug_08, 49);
        sViewsWithIds.put(R.id.ll_debug_09, 50);
        sViewsWithIds.put(R.id.ll_debug_10, 51);
        sViewsWithIds.put(R.id.ll_debug_11, 52);
        sViewsWithIds.put(R.id.ll_debug_12, 53);
        sViewsWithIds.put(R.id.llDebug13, 54);
        sViewsWithIds.put(R.id.progress, 55);
        sViewsWithIds.put(R.id.viewpager, 56);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWearDebugControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private ActivityWearDebugControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[39]
            , (android.widget.EditText) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.ProgressBar) bindings[55]
            , (androidx.viewpager.widget.ViewPager) bindings[56]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
