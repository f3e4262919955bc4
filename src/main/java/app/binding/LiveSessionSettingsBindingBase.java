/*
 * Declares the view references of the live-session settings panel for a data-binding subclass to
 * fill. These are constraint groups, camera and microphone icons and spinners, a voice-strength
 * bar, several switches and their labels and dividers. The subclass passes each view through the
 * protected constructor. That constructor first hands root and the observable-field count to
 * ViewDataBinding, then stores each reference once. This class does no lookups and no binding of
 * its own, and setLifecycleOwner is left for the subclass to implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import co.valmera.app.ui.antmedia.ui.session.views.StepProgressBar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.meeting.LiveRoomViewModel;

/** Views of live_session_settings.xml that LiveSessionSettingsBinding binds: hand-raise, chat and notification switches, camera and microphone choice. */
public abstract class LiveSessionSettingsBindingBase extends ViewDataBinding {
    /**
     * These are ConstraintLayout Groups: changing a group's visibility applies it to every view
     * the group references, so one call can show or hide a whole block.
     */
    public final Group groupRaiseHand;
    public final Group groupRaiseHandRequest;
    public final Group grpVideoAudio;
    public final ImageView icCamera;
    public final ImageView icCameraDownArrow;
    public final ImageView icMic;
    public final ImageView icMicDownArrow;
    public final ImageView ivOptionMenu;
    public final ImageView ivVideoAndAudioUp;
    /**
     * Only references are kept here. This class attaches no adapters or listeners to the spinners
     * or to the switches below.
     */
    public final Spinner spCameraType;
    public final Spinner spMicType;
    public final StepProgressBar spbVoiceStrength;
    public final SwitchMaterial switchHandRaise;
    public final SwitchMaterial switchHandRaiseRequest;
    public final SwitchMaterial switchNotificationSound;
    public final SwitchMaterial switchPrivateChat;
    public final SwitchMaterial switchRepliesChat;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView tv3;
    public final TextView tvChatDescription;
    public final TextView tvHandRaiseNotificationDescription;
    public final TextView tvHandRaiseRequest;
    public final TextView tvNotificationSound;
    public final TextView tvOptionMenuName;
    public final TextView tvPrivateChat;
    public final TextView tvPrivateChatDescription;
    public final TextView tvVideoAndAudio;
    public final View view;
    public final View view3;
    public final View viewBorder;
    public final View viewBorder1;

    /**
     * localFieldCount is the number of observable fields that ViewDataBinding tracks for this
     * layout, and it sizes that class's listener slots. The long view list must follow the
     * subclass's argument order exactly. Many neighbours share a type, for example the eleven
     * TextViews, so a swap would compile silently.
     */
    protected LiveSessionSettingsBindingBase(Object bindingComponent, View root, int localFieldCount,
            Group groupRaiseHand, Group groupRaiseHandRequest, Group grpVideoAudio, ImageView icCamera,
            ImageView icCameraDownArrow, ImageView icMic, ImageView icMicDownArrow, ImageView ivOptionMenu,
            ImageView ivVideoAndAudioUp, Spinner spCameraType, Spinner spMicType, StepProgressBar
            spbVoiceStrength, SwitchMaterial switchHandRaise, SwitchMaterial switchHandRaiseRequest,
            SwitchMaterial switchNotificationSound, SwitchMaterial switchPrivateChat, SwitchMaterial
            switchRepliesChat, TextView textView2, TextView textView3, TextView tv3, TextView tvChatDescription,
            TextView tvHandRaiseNotificationDescription, TextView tvHandRaiseRequest, TextView
            tvNotificationSound, TextView tvOptionMenuName, TextView tvPrivateChat, TextView
            tvPrivateChatDescription, TextView tvVideoAndAudio, View view, View view3, View viewBorder, View
            viewBorder1) {
        super(bindingComponent, root, localFieldCount);
        this.groupRaiseHand = groupRaiseHand;
        this.groupRaiseHandRequest = groupRaiseHandRequest;
        this.grpVideoAudio = grpVideoAudio;
        this.icCamera = icCamera;
        this.icCameraDownArrow = icCameraDownArrow;
        this.icMic = icMic;
        this.icMicDownArrow = icMicDownArrow;
        this.ivOptionMenu = ivOptionMenu;
        this.ivVideoAndAudioUp = ivVideoAndAudioUp;
        this.spCameraType = spCameraType;
        this.spMicType = spMicType;
        this.spbVoiceStrength = spbVoiceStrength;
        this.switchHandRaise = switchHandRaise;
        this.switchHandRaiseRequest = switchHandRaiseRequest;
        this.switchNotificationSound = switchNotificationSound;
        this.switchPrivateChat = switchPrivateChat;
        this.switchRepliesChat = switchRepliesChat;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.tv3 = tv3;
        this.tvChatDescription = tvChatDescription;
        this.tvHandRaiseNotificationDescription = tvHandRaiseNotificationDescription;
        this.tvHandRaiseRequest = tvHandRaiseRequest;
        this.tvNotificationSound = tvNotificationSound;
        this.tvOptionMenuName = tvOptionMenuName;
        this.tvPrivateChat = tvPrivateChat;
        this.tvPrivateChatDescription = tvPrivateChatDescription;
        this.tvVideoAndAudio = tvVideoAndAudio;
        this.view = view;
        this.view3 = view3;
        this.viewBorder = viewBorder;
        this.viewBorder1 = viewBorder1;
    }

    /**
     * The subclass supplies this method. Because its parameter is a LiveRoomViewModel, it sits
     * beside ViewDataBinding's setLifecycleOwner(LifecycleOwner) as an overload, and each call
     * picks between the two by the static type of its argument.
     */
    public abstract void setLifecycleOwner(@Nullable LiveRoomViewModel viewModel);
}
