/*
 * Popup window that slides in from the top edge when shown and slides back up to the top when
 * dismissed, using the library's animation helper.
 */
package com.solmezo.motion.mvvm.ui.dialog;

import android.view.animation.Animation;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;

import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public final class YouthAddDialog extends BasePopupWindow {
    /**
     * 返回dismiss动画
     *
     * @return Animation
     */
    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig()
                .from(Direction.IDLE).to(Direction.TOP)
        ).toDismiss();
    }
    /**
     * 返回show显示动画
     *
     * @return Animation
     */
    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(new TranslationConfig()
                .from(Direction.TOP)
        ).toShow();
    }

    protected YouthAddDialog() {
        // Hands the superclass a null context and zero for both size arguments. The constructor is
        // protected, so only subclasses or code in the same package can create it.
        super((android.content.Context) null, 0, 0);
    }

}
