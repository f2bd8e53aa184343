// Stand-in for the Kotlin Android Extensions (synthetic views) plugin: the views of
// res/layout/activity_sample.xml that the code names, looked up by id on the activity.
package kotlinx.android.synthetic.main.activity_sample

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.taldania.ishare.R

val Activity.et_input: EditText get() = findViewById<EditText>(R.id.et_input)
val Activity.btn_confirm: Button get() = findViewById<Button>(R.id.btn_confirm)
