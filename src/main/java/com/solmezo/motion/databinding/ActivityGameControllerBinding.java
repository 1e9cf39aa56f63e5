/*
 * An abstract binding base for a layout holding a CameraSourcePreview, a GraphicOverlay, a
 * Toolbar, an AppCompatImageButton, an AppCompatTextView, a LinearLayout and a QMUIRoundTextView.
 * Each view handed in by the subclass constructor is kept in a public final field, so callers
 * reach the views directly.
 */
package com.solmezo.motion.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.valratro.sdk.widget.roundwidget.QMUIRoundTextView;
import com.evvero.pose.camera.CameraSourcePreview;
import com.evvero.pose.graphic.GraphicOverlay;

public abstract class ActivityGameControllerBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRoundTextView btnExit;
    @NonNull
    public final GraphicOverlay graphicOverlay;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CameraSourcePreview cameraPreview;
    @NonNull
    public final AppCompatImageButton titleBack;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The subclass must pass the views in this parameter order; swapping two arguments of the same
     * type would still compile but store the wrong view in a field.
     */
    public ActivityGameControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        QMUIRoundTextView btnExit, GraphicOverlay graphicOverlay, LinearLayout contentLayout, 
        CameraSourcePreview cameraPreview, AppCompatImageButton titleBack, Toolbar toolbar, 
        AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExit = btnExit;
        this.graphicOverlay = graphicOverlay;
        this.contentLayout = contentLayout;
        this.cameraPreview = cameraPreview;
        this.titleBack = titleBack;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
