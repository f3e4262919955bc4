/*
 * Shows a titleless dialog with a title and a vertical list of permissions drawn by
 * PermissionsAdapter, plus a dismiss text and an accept button. Each of the two controls calls one
 * callback method, then closes the dialog. Cancelability comes from a constructor flag.
 */
package app.roadblock

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.april2019.ls.R
import co.valmera.app.data.model.base.Permissions

class PermissionsDialog @JvmOverloads constructor(
    context: Context,
    private var titleText: String = "",
    private var permissions: ArrayList<Permissions>? = ArrayList(),
    private var callback: PermissionsCallback? = null,
    private val cancelable: Boolean = true
) : Dialog(context) {
     /**
      * These view fields stay null until onCreate looks them up.
      */
     private var titleView: TextView? = null
     private var dismissView: TextView? = null
     private var acceptButton: Button? = null
     private var permissionsView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_permmsions)
        titleView = findViewById(R.id.tv_title)
        dismissView = findViewById(R.id.tv_dismiss)
        acceptButton = findViewById(R.id.btn_accept)
        permissionsView = findViewById(R.id.rv_permission)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCancelable(cancelable)
        titleView?.text = titleText
        // The adapter is built once from the list given at construction, so later reassignment of
        // the field does not reach it.
        permissionsView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = PermissionsAdapter(permissions)
        }
        dismissView?.setOnClickListener {
            // A null callback makes both controls just dismiss.
            callback?.onAccept()
            dismiss()
        }
        acceptButton?.setOnClickListener {
            callback?.onDismiss()
            dismiss()
        }
    }

    interface PermissionsCallback {
        fun onAccept()
        fun onDismiss()
    }
}
