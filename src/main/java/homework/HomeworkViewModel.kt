/*
 * A ViewModel subclass that declares no state or methods.
 */
package homework

import androidx.lifecycle.ViewModel

class HomeworkViewModel : ViewModel()
