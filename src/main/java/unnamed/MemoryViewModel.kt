package unnamed

import androidx.lifecycle.ViewModel

/** The memory screen's view model (the screen reads its figures from StorageStatsHelper). */
class MemoryViewModel : ViewModel()
