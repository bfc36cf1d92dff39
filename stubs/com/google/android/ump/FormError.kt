// Stand-in for this project, not Google's User Messaging Platform: its error type, never raised here.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
