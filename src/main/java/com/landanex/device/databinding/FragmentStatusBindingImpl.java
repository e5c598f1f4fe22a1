/*
 * Wires the views of the status layout into fields of its binding and tracks whether a rebind is
 * pending. A static table maps 105 view ids to slots 1 to 105 of a 106-element array. The public
 * constructor has mapBindings fill that array from the inflated root. The private constructor
 * casts each slot and hands it to the superclass, keeping slot 0, the root RelativeLayout, for
 * itself. No values flow into the views: invalidateAll marks the binding dirty and requests a
 * rebind, and executeBindings only clears the flag, so hasPendingBindings is true from
 * invalidateAll until the next executeBindings.
 */
package com.landanex.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

/**
 * Concrete binding for the status layout whose only real work is view lookup, since setVariable,
 * onFieldChange and executeBindings move no data. An instance needs the already inflated root
 * view.
 */
public class FragmentStatusBindingImpl extends FragmentStatusBinding  {

    /**
     * No included layouts are registered, so this stays null and mapBindings gets null for that
     * argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lookup from a view's resource id to its slot in the bindings array; built once when the
     * class loads and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put below pairs a resource id with its own slot from 1 to 105, leaving slot 0 for
        // the root. A slot number here must match the index the private constructor reads for that
        // view, or the wrong view lands in a field or a cast fails.
        sViewsWithIds = new SparseIntArray();
        // The ll_status_debug containers get slots of their own next to their children; for
        // example slot 1 is later cast to LinearLayout and passed on like the other containers.
        sViewsWithIds.put(R.id.ll_status_debug_34, 1);
        sViewsWithIds.put(R.id.tvKeyLockSwitch, 2);
        sViewsWithIds.put(R.id.tvColdCompressLevel, 3);
        sViewsWithIds.put(R.id.ll_status_debug_33, 4);
        sViewsWithIds.put(R.id.tvSmartMassageSwitch, 5);
        sViewsWithIds.put(R.id.tvBowHeadRemindSmart, 6);
        sViewsWithIds.put(R.id.ll_status_debug_32, 7);
        sViewsWithIds.put(R.id.tvActivityAmountValue, 8);
        sViewsWithIds.put(R.id.tvActivityAmountTotal, 9);
        sViewsWithIds.put(R.id.ll_status_debug_31, 10);
        sViewsWithIds.put(R.id.tvActivityAmountSwitch, 11);
        sViewsWithIds.put(R.id.tvActivityAmountTime, 12);
        sViewsWithIds.put(R.id.ll_status_debug_27, 13);
        sViewsWithIds.put(R.id.tvPhubberAngle, 14);
        sViewsWithIds.put(R.id.tvBowHeadTime, 15);
        sViewsWithIds.put(R.id.ll_status_debug_26, 16);
        sViewsWithIds.put(R.id.tvPhubberStatus, 17);
        sViewsWithIds.put(R.id.tvPhubberTime, 18);
        sViewsWithIds.put(R.id.ll_status_debug_25, 19);
        sViewsWithIds.put(R.id.tvSensorBaseAngle, 20);
        sViewsWithIds.put(R.id.tvSensorNatureAngle, 21);
        sViewsWithIds.put(R.id.ll_status_debug_24, 22);
        sViewsWithIds.put(R.id.tvSensorAngleOffset, 23);
        sViewsWithIds.put(R.id.tvPhubberSwitch, 24);
        sViewsWithIds.put(R.id.ll_status_debug_23, 25);
        sViewsWithIds.put(R.id.tvOffLineDataFlag, 26);
        sViewsWithIds.put(R.id.tvOffLineDataFormatCode, 27);
        sViewsWithIds.put(R.id.ll_status_debug_22, 28);
        sViewsWithIds.put(R.id.tvOffLineDataAmount, 29);
        sViewsWithIds.put(R.id.tvOffLineDataFrameCount, 30);
        sViewsWithIds.put(R.id.ll_status_debug_20, 31);
        sViewsWithIds.put(R.id.tvOfflineDataCheck, 32);
        sViewsWithIds.put(R.id.tvSensorCollectControlMode, 33);
        sViewsWithIds.put(R.id.ll_status_debug_19, 34);
        sViewsWithIds.put(R.id.tvSensorCollectFrequency, 35);
        sViewsWithIds.put(R.id.tvReportOffLineDataSyncResult, 36);
        sViewsWithIds.put(R.id.ll_status_debug_18, 37);
        sViewsWithIds.put(R.id.tvSensorOfflineLength, 38);
        sViewsWithIds.put(R.id.tvSensorOfflineStartTime, 39);
        sViewsWithIds.put(R.id.ll_status_debug_17, 40);
        // Worked trace: ble_mac maps to slot 41, mapBindings stores that view at bindings[41], and
        // the private constructor passes (TextView) bindings[41] as the first view argument to the
        // superclass.
        sViewsWithIds.put(R.id.ble_mac, 41);
        sViewsWithIds.put(R.id.tvSyncOffLineDataFrameIndex, 42);
        sViewsWithIds.put(R.id.ll_status_debug_16, 43);
        sViewsWithIds.put(R.id.ll_auxiliaryHeating, 44);
        sViewsWithIds.put(R.id.device_auxiliaryHeating, 45);
        sViewsWithIds.put(R.id.ll_temperature, 46);
        sViewsWithIds.put(R.id.device_temperature, 47);
        sViewsWithIds.put(R.id.ll_status_debug_15, 48);
        sViewsWithIds.put(R.id.ble_run_flag, 49);
        sViewsWithIds.put(R.id.device_run_second, 50);
        sViewsWithIds.put(R.id.ll_status_debug_14, 51);
        sViewsWithIds.put(R.id.ll_pulse_mode, 52);
        sViewsWithIds.put(R.id.device_curr_model, 53);
        sViewsWithIds.put(R.id.ll_pulse_gears, 54);
        sViewsWithIds.put(R.id.device_curr_gears, 55);
        sViewsWithIds.put(R.id.ll_status_debug_13, 56);
        sViewsWithIds.put(R.id.device_electricity, 57);
        sViewsWithIds.put(R.id.device_wear_status, 58);
        sViewsWithIds.put(R.id.ll_status_debug_12, 59);
        sViewsWithIds.put(R.id.ll_product_model, 60);
        sViewsWithIds.put(R.id.product_model, 61);
        sViewsWithIds.put(R.id.ll_vibrate_status, 62);
        sViewsWithIds.put(R.id.device_vibrate_status, 63);
        sViewsWithIds.put(R.id.ll_status_debug_11, 64);
        sViewsWithIds.put(R.id.ll_voice_switch, 65);
        sViewsWithIds.put(R.id.device_voice_switch, 66);
        sViewsWithIds.put(R.id.ll_voice_mode, 67);
        sViewsWithIds.put(R.id.device_voice_mode, 68);
        sViewsWithIds.put(R.id.ll_status_debug_10, 69);
        sViewsWithIds.put(R.id.device_work_time, 70);
        sViewsWithIds.put(R.id.ll_infrared, 71);
        sViewsWithIds.put(R.id.device_infrared, 72);
        sViewsWithIds.put(R.id.ll_status_debug_09, 73);
        sViewsWithIds.put(R.id.ll_shut_down, 74);
        sViewsWithIds.put(R.id.device_shut_down, 75);
        sViewsWithIds.put(R.id.ll_pause, 76);
        sViewsWithIds.put(R.id.device_pause, 77);
        sViewsWithIds.put(R.id.ll_status_debug_08, 78);
        sViewsWithIds.put(R.id.ll_ui, 79);
        sViewsWithIds.put(R.id.device_ui, 80);
        sViewsWithIds.put(R.id.ll_vibration_gare, 81);
        sViewsWithIds.put(R.id.device_vibration_gare, 82);
        sViewsWithIds.put(R.id.ll_status_debug_07, 83);
        sViewsWithIds.put(R.id.ll_vibrate_mode, 84);
        sViewsWithIds.put(R.id.device_vibrate_mode, 85);
        sViewsWithIds.put(R.id.ll_protocol_ver, 86);
        sViewsWithIds.put(R.id.device_protocol_ver, 87);
        sViewsWithIds.put(R.id.ll_status_debug_06, 88);
        sViewsWithIds.put(R.id.device_device_model, 89);
        sViewsWithIds.put(R.id.device_hardware_ver, 90);
        sViewsWithIds.put(R.id.ll_status_debug_05, 91);
        sViewsWithIds.put(R.id.device_software_ver, 92);
        sViewsWithIds.put(R.id.device_active_state, 93);
        sViewsWithIds.put(R.id.ll_status_debug_04, 94);
        sViewsWithIds.put(R.id.device_sn, 95);
        sViewsWithIds.put(R.id.device_record_active_state, 96);
        sViewsWithIds.put(R.id.ll_status_debug_03, 97);
        sViewsWithIds.put(R.id.tvDeviceType, 98);
        sViewsWithIds.put(R.id.device_record_active_date, 99);
        sViewsWithIds.put(R.id.ll_status_debug_02, 100);
        sViewsWithIds.put(R.id.tvRecipeCount, 101);
        sViewsWithIds.put(R.id.tvRecipeIdList, 102);
        sViewsWithIds.put(R.id.ll_status_debug_01, 103);
        sViewsWithIds.put(R.id.tvRecipeVersionList, 104);
        // progress takes the highest slot, 105, which is why the array size given to mapBindings
        // is 106.
        sViewsWithIds.put(R.id.progress, 105);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * root must be the inflated status layout, because views are found through the ids in
     * sViewsWithIds.
     */
    public FragmentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 106 covers slot 0 for the root plus slots 1 to 105 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 106, sIncludes, sViewsWithIds));
    }
    private FragmentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable fields are tracked, then every view in the
        // superclass's parameter order. That order follows parameter position, not slot number:
        // bindings[49] comes second, and bindings[46] follows the numbered ll_status_debug
        // containers near the end. Changing either the slot table or this list means checking the
        // other. Each cast must match the view's real type, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[70]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[94]
            , (android.widget.LinearLayout) bindings[91]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.TextView) bindings[61]
            , (android.widget.ProgressBar) bindings[105]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[42]
            );
        // Slot 0 holds the root RelativeLayout that mapBindings put there; it is kept in this
        // class rather than passed to the superclass.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag on the root view before setRootTag on the next line attaches this
        // binding to root.
        this.mboundView0.setTag(null);
        // Registers this binding on root, so code that starts from the root view can reach this
        // instance.
        setRootTag(root);
        // Leaves the new binding dirty with a rebind scheduled, so hasPendingBindings reads true
        // until executeBindings has run.
        invalidateAll();
    }

    /**
     * The flag write is done under the lock on this, so it cannot interleave with the read in
     * hasPendingBindings or the clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here. hasPendingBindings treats any nonzero value as
                // pending, including the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, so the lock on this is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    /**
     * Reads the flag under the same lock as its writers and reports pending for any nonzero value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The value is ignored and true is returned for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returning false for every change means no field change ever marks this binding dirty; only
     * invalidateAll does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty flag and writes nothing to any view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
