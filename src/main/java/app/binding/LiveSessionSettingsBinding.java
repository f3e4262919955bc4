/*
 * Concrete data-binding class for the live-session settings layout. It maps thirty-two child views
 * plus the root into typed references and tracks whether a rebind is pending. sViewsWithIds gives
 * each child id a slot in the bindings array, mapBindings fills that array from the inflated root,
 * and the second constructor casts each slot to its view type for the base class. A single
 * dirty-flag field records pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. No values are written into the
 * views during binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.april2019.ls.R;

public class LiveSessionSettingsBinding extends LiveSessionSettingsBindingBase {

    /**
     * Null tells mapBindings there are no included layouts to bind separately.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is left for the
        // root, so the children occupy slots 1 to 32, which is why mapBindings is asked for 33
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivOptionMenu, 1);
        sViewsWithIds.put(R.id.tvOptionMenuName, 2);
        sViewsWithIds.put(R.id.view3, 3);
        sViewsWithIds.put(R.id.groupRaiseHand, 4);
        sViewsWithIds.put(R.id.groupRaiseHandRequest, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.tv3, 9);
        sViewsWithIds.put(R.id.tvChatDescription, 10);
        sViewsWithIds.put(R.id.tvPrivateChat, 11);
        sViewsWithIds.put(R.id.tvPrivateChatDescription, 12);
        sViewsWithIds.put(R.id.switchHandRaise, 13);
        sViewsWithIds.put(R.id.switchRepliesChat, 14);
        sViewsWithIds.put(R.id.switchPrivateChat, 15);
        sViewsWithIds.put(R.id.tvHandRaiseRequest, 16);
        sViewsWithIds.put(R.id.tvHandRaiseNotificationDescription, 17);
        sViewsWithIds.put(R.id.viewBorder, 18);
        sViewsWithIds.put(R.id.switchHandRaiseRequest, 19);
        sViewsWithIds.put(R.id.tvNotificationSound, 20);
        sViewsWithIds.put(R.id.switchNotificationSound, 21);
        sViewsWithIds.put(R.id.viewBorder1, 22);
        sViewsWithIds.put(R.id.tvVideoAndAudio, 23);
        sViewsWithIds.put(R.id.ivVideoAndAudioUp, 24);
        sViewsWithIds.put(R.id.icCamera, 25);
        sViewsWithIds.put(R.id.spCameraType, 26);
        sViewsWithIds.put(R.id.icCameraDownArrow, 27);
        sViewsWithIds.put(R.id.icMic, 28);
        sViewsWithIds.put(R.id.spMicType, 29);
        sViewsWithIds.put(R.id.icMicDownArrow, 30);
        sViewsWithIds.put(R.id.spbVoiceStrength, 31);
        sViewsWithIds.put(R.id.grpVideoAudio, 32);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public LiveSessionSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view whose id appears in
        // sViewsWithIds at its mapped slot. For example, the view with id switchHandRaise lands at
        // index 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public LiveSessionSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. Each bindings index here must match its
        // slot in sViewsWithIds, or the cast meets the wrong view type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.Spinner) bindings[29]
            , (co.valmera.app.ui.antmedia.ui.session.views.StepProgressBar) bindings[31]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[13]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[19]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[21]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[15]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            );
        // Slot 0 holds the root view itself.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root before setRootTag associates this binding with it.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no bound expressions, so executing bindings only clears the flags. The
                // lock keeps this write consistent with invalidateAll and hasPendingBindings.
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial all-ones value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable app.meeting.LiveRoomViewModel LifecycleOwner) {
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 replaces whatever flags were set. After the constructor, the value drops from
            // all ones to 2, and executeBindings later resets it to 0.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
