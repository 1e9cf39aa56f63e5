/*
 * Fills a search-result row from a YunXiaoWeiSearchBean. nameView gets the name; nameView2 gets
 * the singer and album joined by " · ". setSearchBean stores the bean, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2. executeBindings takes and clears the bits under the
 * object lock, builds both strings once, and writes them when either bit is set. Changes inside
 * the same bean are not observed.
 */
package com.solmezo.motion.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterYunXiaoWeiSearchBindingImpl extends AdapterYunXiaoWeiSearchBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView nameView2;

    public AdapterYunXiaoWeiSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three bound views: index 0 is llLayout, 1 is nameView and 2 is nameView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterYunXiaoWeiSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root layout goes to the base constructor. The two text views are cast from
        // slots 1 and 2 below and kept in this class.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.llLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.nameView2 = (android.widget.TextView) bindings[2];
        this.nameView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 makes the next executeBindings rebuild both texts whether or not a
                // bean has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. Other ids return false without touching the bean.
        if (1 == variableId) {
            setSearchBean((com.solmezo.motion.entity.YunXiaoWeiSearchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchBean(@Nullable com.solmezo.motion.entity.YunXiaoWeiSearchBean SearchBean) {
        this.mItem = SearchBean;
        // OR-ing keeps a pending full invalidation. Property 1 is announced before the rebind is
        // requested.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solmezo.motion.entity.YunXiaoWeiSearchBean item = mItem;
        // Holds the singer followed by the separator, which is the first half of the nameView2
        // text.
        java.lang.String javaLangStringNameViewAndSearchBeanSinger = null;
        java.lang.String searchBeanName = null;
        java.lang.String javaLangStringSpaceStringAndSearchBeanAlbum = null;
        java.lang.String searchBeanSinger = null;
        java.lang.String searchBeanAlbum = null;
        java.lang.String javaLangStringNameView2AndSearchBeanSinger = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All three getters are called only when a bean is present. Otherwise singer, name
                // and album stay null.
                if (item != null) {
                    // read searchBean.singer
                    searchBeanSinger = item.getSinger();
                    // read searchBean.name
                    searchBeanName = item.getName();
                    // read searchBean.album
                    searchBeanAlbum = item.getAlbum();
                }
                // read (searchBean.singer) + (" · ")
                javaLangStringNameViewAndSearchBeanSinger = (searchBeanSinger) + (" · ");


                // read ((searchBean.singer) + (" · ")) + (searchBean.album)
                javaLangStringSpaceStringAndSearchBeanAlbum = (javaLangStringNameViewAndSearchBeanSinger) + (searchBeanAlbum);


                // nameView2 gets singer + " · " + album; for example, singer "X" and album "Y"
                // give "X · Y". With a null bean, Java string concatenation turns each null into
                // the text "null", giving "null · null", while nameView gets null.
                javaLangStringNameView2AndSearchBeanSinger = (javaLangStringSpaceStringAndSearchBeanAlbum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, searchBeanName);
            // Both views are written under the same mask, so they are always refreshed together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView2, javaLangStringNameView2AndSearchBeanSinger);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
