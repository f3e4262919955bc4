/*
 * Binds one participant's click to ParticipantActions.onParticipantClick. The constructor fixes
 * the participant, the permission flags and the helper functions, and every click passes them on
 * together with the clicked view. All fields are final and set once, so canModerate and isSelf
 * keep the values they had when the listener was made, not when it fires.
 */
package app.chat;

import android.view.View;

import co.valmera.app.data.model.antmedia.RoomParticipants;

import app.functions.NullaryFunction;
import app.functions.BinaryFunction;
import app.functions.UnaryFunction;

import java.util.List;

public final class ParticipantClickListener implements View.OnClickListener {

  public final RoomParticipants participant;
  public final ParticipantActions listener;
  public final boolean canModerate;
  public final boolean isSelf;
  public final List participants;
  public final UnaryFunction callback;
  public final BinaryFunction presenter;
  public final NullaryFunction dialogHelper;

  public ParticipantClickListener(
    final RoomParticipants participant,
    final ParticipantActions listener,
    final boolean canModerate,
    final boolean isSelf,
    final List participants,
    final UnaryFunction callback,
    final BinaryFunction presenter,
    final NullaryFunction dialogHelper
  ) {
    this.participant = participant;
    this.listener = listener;
    this.canModerate = canModerate;
    this.isSelf = isSelf;
    // Only the reference is kept, so later changes to the same list are seen when onClick runs.
    this.participants = participants;
    this.callback = callback;
    this.presenter = presenter;
    this.dialogHelper = dialogHelper;
  }

  @Override
  public final void onClick(final View view) {
    // The argument order must match the static method's parameters; canModerate and isSelf are
    // adjacent booleans, so swapping them would still compile but pass the wrong flags.
    ParticipantActions.onParticipantClick(participant, listener, canModerate, isSelf, participants, callback, presenter, dialogHelper, view);
  }
}
