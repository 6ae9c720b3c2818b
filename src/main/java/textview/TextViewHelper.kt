/*
 * Holds a TextView that may be null.
 */
package textview

import android.widget.TextView

class TextViewHelper(val textView: TextView?)
