/*
 * Binds the item_fatherchild_match_foot_ai_analysis_text layout, a LinearLayout root with three
 * TextViews, to typed fields. inflate builds the tree and hands it to bind. bind looks up each
 * child by id in a fixed order and constructs the binding only when all three are present. The
 * first child found missing ends the lookups and raises an error naming that id.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ItemFatherchildMatchFootAiAnalysisTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnalysisText;

  @NonNull
  public final TextView tvAudioText;

  @NonNull
  public final TextView tvSerialNumber;

  private ItemFatherchildMatchFootAiAnalysisTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnalysisText, @NonNull TextView tvAudioText,
      @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.tvAnalysisText = tvAnalysisText;
    this.tvAudioText = tvAudioText;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFatherchildMatchFootAiAnalysisTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFatherchildMatchFootAiAnalysisTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attachToRoot false, the inflater uses parent only for layout params
    // and returns the layout root. The add below attaches it on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fatherchild_match_foot_ai_analysis_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFatherchildMatchFootAiAnalysisTextBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Order is analysis, audio, serial number. If tv_audio_text is absent, id still holds
    // R.id.tv_audio_text when the block is left, and tv_serial_number is never searched.
    missingId: {
      id = R.id.tv_analysis_text;
      TextView tvAnalysisText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisText == null) {
        break missingId;
      }

      id = R.id.tv_audio_text;
      TextView tvAudioText = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioText == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new ItemFatherchildMatchFootAiAnalysisTextBinding((LinearLayout) rootView,
          tvAnalysisText, tvAudioText, tvSerialNumber);
    }
    // getResourceName turns the int id into package:type/entry form, so the message ends in
    // id/tv_audio_text for the case above. An id unknown to these resources would throw here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
