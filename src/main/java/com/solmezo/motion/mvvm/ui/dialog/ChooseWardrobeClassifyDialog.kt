/*
 * Lets the user pick a second-level wardrobe classification in a two-column popup.
 * bindClassifyData fills the left column with first-level beans and the right column with the
 * first bean's children. Tapping a left item swaps the right column, and tapping a right item only
 * moves its highlight. Submit reads both adapters' selectedPosition against classifyList and
 * passes that child with the dialog type to submitListener, so bindClassifyData must run first.
 */
package com.solmezo.motion.mvvm.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.databinding.DialogChooseWardrobeClassifyBinding
import com.solmezo.motion.entity.electronicWardrobe.WardrobeClassifyBean
import com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe.FirstClassifyDialogAdapter
import com.solmezo.motion.mvvm.ui.adapter.electronicWardrobe.SecondClassifyDialogAdapter
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.Direction
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ChooseWardrobeClassifyDialog(context: Context) : BasePopupWindow(context) {

    companion object {
        /**
         * 导入
         */
        const val DIALOG_TYPE_IMPORT = 2
        /**
         * 移动
         */
        const val DIALOG_TYPE_MOVE = 1
    }

    val binding = DialogChooseWardrobeClassifyBinding.inflate(LayoutInflater.from(context))
    var submitListener: ((WardrobeClassifyBean, Int) -> Unit)? = null
    /**
     * Stays DIALOG_TYPE_IMPORT, and is reported as such on submit, unless setDialogType is called.
     */
    private var dialogType: Int = DIALOG_TYPE_IMPORT

    private var classifyList: ArrayList<WardrobeClassifyBean> = arrayListOf()

    val firstAdapter = FirstClassifyDialogAdapter()
    val secondAdapter = SecondClassifyDialogAdapter()

    init {
        setContentView(binding.root)
        binding.rvLeft.layoutManager = LinearLayoutManager(context)
        binding.rvRight.layoutManager = LinearLayoutManager(context)
        binding.rvLeft.adapter = firstAdapter
        binding.rvRight.adapter = secondAdapter

        binding.imgClose.setOnDebouncedClickListener { dismiss() }

        firstAdapter.onItemClickListener = { bean, position ->
            selectFirstClassify(bean, position)
        }

        // Only the highlight changes here; the choice is read from selectedPosition when submit is
        // tapped.
        secondAdapter.onItemClickListener = { bean, position ->
            secondAdapter.selectedPosition = position
            secondAdapter.notifyDataSetChanged()
        }

        binding.tvSubmit.setOnDebouncedClickListener {

            dismiss()

            // The left selection picks the first-level bean and the right one indexes its
            // children. Both must be in range and children non-null, or this throws.
            val child = classifyList[firstAdapter.selectedPosition].children!![secondAdapter.selectedPosition]

            submitListener?.invoke(child, dialogType)

        }
    }

    fun selectFirstClassify(bean: WardrobeClassifyBean, position: Int){
        secondAdapter.list.clear()
        secondAdapter.list.addAll(bean.children!!)

        firstAdapter.selectedPosition = position
        // Resets to the first child, because the old index belonged to another bean's children
        // list.
        secondAdapter.selectedPosition = 0
        secondAdapter.notifyDataSetChanged()
        firstAdapter.notifyDataSetChanged()
    }

    fun bindClassifyData(list: ArrayList<WardrobeClassifyBean>){
        // clone copies only the outer list, so the beans are shared and the removal below also
        // edits the children lists the caller passed in.
        val classifyList = list.clone() as ArrayList<WardrobeClassifyBean>
        classifyList.forEach { first ->
            first.children!!.apply {
                // Iterator.forEach advances this same iterator, so remove() drops the element just
                // returned; children titled [全部, A, B] become [A, B].
                iterator().apply {
                    this.forEach {
                        if (it.title == "全部"){
                            remove()
                        }
                    }
                }
            }
        }
        this.classifyList = classifyList
        firstAdapter.list.clear()
        firstAdapter.list.addAll(classifyList)
        firstAdapter.notifyDataSetChanged()

        secondAdapter.list.clear()
        // Requires a non-empty list; the right column starts with the first bean's children.
        secondAdapter.list.addAll(classifyList[0].children!!)
        secondAdapter.notifyDataSetChanged()
    }

    fun setDialogType(type : Int){
        dialogType = type
        if (type == DIALOG_TYPE_MOVE){
            // 移动
            binding.tvTitle.text = "选择移动分类"
        }else{
            // 导入
            binding.tvTitle.text = "选择导入分类"
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.BOTTOM))
            .toShow()
    }
}
