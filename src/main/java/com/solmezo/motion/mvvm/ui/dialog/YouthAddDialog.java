package com.solmezo.motion.mvvm.ui.dialog;

import android.view.animation.Animation;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;

import t.c.d.b_2;
import t.c.d.d_2;

/**
 * Popup whose show and dismiss animations are both built from Direction.TOP; dismiss also passes
 * Direction.IDLE.
 */
public final class YouthAddDialog extends BasePopupWindow {
    /**
     * 返回dismiss动画
     *
     * @return Animation
     */
    @Override
    public Animation onCreateDismissAnimation() {
        Animation animation = b_2.a().b(new d_2()
                .i(Direction.IDLE).l(Direction.TOP)
        ).c();
        return animation;
    }
    /**
     * 返回show显示动画
     *
     * @return Animation
     */
    @Override
    public Animation onCreateShowAnimation() {
        Animation animation = b_2.a().b(new d_2()
                .i(Direction.TOP)
        ).e();
        return animation;
    }

    protected YouthAddDialog() {
        super(null, 0, 0, 0);
    }

}
