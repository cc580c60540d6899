/*
 * Builds MusicPlayListVM with a DAO taken from the singleton music database, opened with the
 * application context. Any other requested view-model class throws IllegalArgumentException.
 */
package chat.bithouse.kachi.room.music

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.room.music.local.Database.MusicDatabase
import chat.bithouse.kachi.room.music.vm.MusicPlayListVM

class MusicPlayListVMFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The unchecked cast below holds because this branch runs only when the requested
            // class accepts a MusicPlayListVM.
            modelClass.isAssignableFrom(MusicPlayListVM::class.java) -> {
                val context = BizUtils.app
                val musicDao = MusicDatabase.getInstance(context).musicDao()
                MusicPlayListVM(musicDao) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
