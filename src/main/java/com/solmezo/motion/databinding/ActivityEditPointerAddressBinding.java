/*
 * Keeps typed references to the seven views of the address form. The protected constructor fills
 * them once, after ViewDataBinding receives the binding component, root and local field count.
 * ActivityEditPointerAddressBindingImpl passes slots 1 to 7 of its mapped array in this parameter
 * order, so the constructor's argument order must stay in step with it.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Points shop address form: consignee, phone with area code, region and detail address.
 */
public abstract class ActivityEditPointerAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final LinearLayout llTelArea;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSubmit;

  protected ActivityEditPointerAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstInput,
      LinearLayout llTelArea,
      EditText secondInput,
      TextView secondLabel,
      EditText thirdInput,
      TextView tvArea,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.llTelArea = llTelArea;
    this.secondInput = secondInput;
    this.secondLabel = secondLabel;
    this.thirdInput = thirdInput;
    this.tvArea = tvArea;
    this.tvSubmit = tvSubmit;
  }
}
