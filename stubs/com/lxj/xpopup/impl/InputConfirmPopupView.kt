// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.impl

import android.content.Context
import android.widget.EditText
import com.lxj.xpopup.interfaces.OnInputConfirmListener

/** A confirm popup with a text field (id et_input in the app's layout); confirm hands on the text typed. */
class InputConfirmPopupView(context: Context, bindLayoutId: Int) : ConfirmPopupView(context, bindLayoutId) {

    internal var inputContent: CharSequence? = null
    internal var hint: CharSequence? = null
    internal var inputConfirmListener: OnInputConfirmListener? = null
    private var input: EditText? = null

    override fun onCreate() {
        super.onCreate()
        input = appView<EditText>("et_input")?.apply {
            hint = this@InputConfirmPopupView.hint
            setText(inputContent)
            setSelection(text.length)
        }
    }

    override fun onConfirmClick() {
        inputConfirmListener?.onConfirm(input?.text?.toString() ?: "")
    }
}
