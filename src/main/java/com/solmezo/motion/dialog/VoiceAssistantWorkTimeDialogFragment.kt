/*
 * Bottom sheet where the user picks one of three options, reported as index 0, 1 or 2 through
 * selectItemListener. newInstance stores the initial index in the arguments. onCreateView binds
 * the layout, and onActivityCreated then wires the row clicks and marks the initial choice. Two
 * rows report and close at once. The close-assistant row first shows a confirmation TipDialog,
 * whose button reports 2 and closes both dialogs.
 */
package com.solmezo.motion.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import com.solmezo.motion.R
import com.solmezo.motion.databinding.VoiceAssistantDialogBinding

class VoiceAssistantWorkTimeDialogFragment : BaseBottomSheetDialogFragment(),
    View.OnClickListener {
    companion object {
        private const val SELECT_ITEM = "select_item"
        fun newInstance(selectItem: Int): VoiceAssistantWorkTimeDialogFragment {
            val fragment = VoiceAssistantWorkTimeDialogFragment()
            val bundle = Bundle()
            bundle.putInt(SELECT_ITEM, selectItem)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: VoiceAssistantDialogBinding? = null
    var selectItemListener: ((Int) -> Unit)? = null

    /**
     * JvmName avoids a JVM signature clash with the setter Kotlin generates for the
     * selectItemListener property. Java callers use onSelectItem.
     */
    @JvmName("onSelectItem")
    fun setSelectItemListener(listener: (Int) -> Unit) {
        selectItemListener = listener
    }
    /**
     * Read lazily through binding!!, so the first access must come after onCreateView has bound
     * the view, or it throws.
     */
    private val selectedIVList: ArrayList<AppCompatImageView> by lazy {
        arrayListOf(
            binding!!.firstImageView,
            binding!!.secondImageView,
            binding!!.thirdImageView
        )
    }

    private val selectedTVList: ArrayList<TextView> by lazy {
        arrayListOf(
            binding!!.thirdTextView,
            binding!!.secondTextView,
            binding!!.firstTextView
        )
    }

    /**
     * Lazy, so resources is only read on first use, when the fragment is attached.
     */
    private val closeVoiceAssistantDialog: TipDialog by lazy {
        TipDialog.Builder("\u5173\u95ed\u8bed\u97f3\u52a9\u624b\u5c06\u65e0\u6cd5\u4f7f\u7528\u8bed\u97f3\u8bc6\u522b\n\u63a7\u5236\u9b45\u955c\u7684\u6240\u6709\u529f\u80fd")
            .setRightButton(resources.getString(R.string.sure)) {
                selectItemListener?.invoke(2)
                dismissAllowingStateLoss()
                // The order is: report 2, close this sheet, then close the confirmation dialog
                // itself.
                it.dismiss()
            }.setCancelable(true).build()
    }

    /**
     * A list index i shows only the i-th check icon. An index outside 0 to 2, for example 5, hides
     * all three.
     */
    private fun updateSelectedStatus(selectedIndex: Int) {
        selectedIVList.forEachIndexed { index, it ->
            it.visibility = if (index == selectedIndex) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Without a view or arguments, for example when created without newInstance, no clicks are
        // wired and no selection is shown.
        if (view == null || arguments == null) return
        binding?.run {
            thirdLayout?.setOnClickListener(this@VoiceAssistantWorkTimeDialogFragment)
            secondLayout?.setOnClickListener(this@VoiceAssistantWorkTimeDialogFragment)
            firstLayout?.setOnClickListener(this@VoiceAssistantWorkTimeDialogFragment)
        }
        // Falls back to 0 if the key is absent.
        updateSelectedStatus(requireArguments().getInt(SELECT_ITEM, 0))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.layout_not_wake_up_period -> {
                selectItemListener?.invoke(0)
                dismissAllowingStateLoss()
            }
            R.id.layout_always_wake_up -> {
                selectItemListener?.invoke(1)
                dismissAllowingStateLoss()
            }
            // Only opens the confirmation. Nothing is reported unless its button is pressed.
            R.id.close_voice_assistant_layout -> {
                closeVoiceAssistantDialog.show(childFragmentManager)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        var view = inflater.inflate(R.layout.voice_assistant_dialog, container, false)
        // The binding stays null until this runs, and the lazy view lists depend on it.
        binding = DataBindingUtil.bind(view)
        return view
    }

}
