/*
 * Holds a nullable EditText reference and has no other state or behaviour.
 */
package edittext

import android.widget.EditText

class EditTextHelper(val editText: EditText?)
