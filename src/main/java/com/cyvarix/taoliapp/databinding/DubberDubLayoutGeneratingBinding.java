/*
 * Binds the views of the generating layout after they have been inflated into a caller-supplied
 * parent. inflate adds R.layout.dubber_dub_layout_generating to parent and calls bind on parent,
 * so getRoot later returns that parent. bind looks up generatingAnim, generatingGroup,
 * generatingMask, generatingText and generatingTitle in that order, builds the binding only when
 * all five exist, and otherwise throws with the resource name of the first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DubberDubLayoutGeneratingBinding implements ViewBinding {
  /**
   * Stored as given by bind with no cast; after inflate this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView generatingAnim;

  /**
   * A ConstraintLayout Group, so one visibility change on it applies to all the views it
   * references.
   */
  @NonNull
  public final Group generatingGroup;

  @NonNull
  public final View generatingMask;

  @NonNull
  public final TextView generatingText;

  @NonNull
  public final TextView generatingTitle;

  private DubberDubLayoutGeneratingBinding(@NonNull View rootView,
      @NonNull ImageView generatingAnim, @NonNull Group generatingGroup,
      @NonNull View generatingMask, @NonNull TextView generatingText,
      @NonNull TextView generatingTitle) {
    this.rootView = rootView;
    this.generatingAnim = generatingAnim;
    this.generatingGroup = generatingGroup;
    this.generatingMask = generatingMask;
    this.generatingText = generatingText;
    this.generatingTitle = generatingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DubberDubLayoutGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations do not stop a null at run time, so the check throws here with the parameter name
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, since a non-null root defaults attachToRoot to true;
    // the return value is ignored and parent is bound instead.
    inflater.inflate(R.layout.dubber_dub_layout_generating, parent);
    return bind(parent);
  }

  @NonNull
  public static DubberDubLayoutGeneratingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.generatingAnim;
      // Found by id among the views under rootView and typed as ImageView; a view of another class
      // with this id fails at this assignment.
      ImageView generatingAnim = ViewBindings.findChildViewById(rootView, id);
      if (generatingAnim == null) {
        break missingId;
      }

      id = R.id.generatingGroup;
      Group generatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (generatingGroup == null) {
        break missingId;
      }

      id = R.id.generatingMask;
      View generatingMask = ViewBindings.findChildViewById(rootView, id);
      if (generatingMask == null) {
        break missingId;
      }

      id = R.id.generatingText;
      TextView generatingText = ViewBindings.findChildViewById(rootView, id);
      if (generatingText == null) {
        break missingId;
      }

      id = R.id.generatingTitle;
      TextView generatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (generatingTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; e.g. if generatingText is missing, id
      // is R.id.generatingText when the block is left and generatingTitle is never searched.
      return new DubberDubLayoutGeneratingBinding(rootView, generatingAnim, generatingGroup,
          generatingMask, generatingText, generatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
