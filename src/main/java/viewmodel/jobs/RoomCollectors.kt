/*
 * Collectors that chain the question load. A remote success starts a Room delete and an insert,
 * and a successful insert starts a Room read for the category. Any failure takes the same
 * recovery: clearPref, the alert dialog, and loading turned off.
 */
package viewmodel.jobs

import android.util.Log
import com.zenrizo.makedecision.data.model.QuestionRemoteModel
import com.zenrizo.makedecision.data.model.ResultModel
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The fetched questions replace the Room rows, which are then read back for navigation. A failed
 * fetch clears the cache keys and shows the alert dialog.
 */
fun HomeViewModel.LoadAllFirestoreCollector(questionType: Int) = FlowCollector<ResultModel<List<QuestionRemoteModel>>> {
    when (it) {
        is ResultModel.Success -> {
            // The delete job starts before the insert job; questionType is carried through to the
            // read that follows a successful insert.
            DeleteDataRoomJob()
            AddDataRoomJob(it.data.toRoomModel(), questionType)
        }
        is ResultModel.Error -> {
            Log.d("Veritabanı", "Firestore: ${it.message}")
            clearPref()
            setShowingDialog(true)
            // The chain stops at this error, so loading is switched off here.
            _isLoading.value = false
        }
    }
}

/**
 * A clear that failed is only logged: the insert that follows replaces rows with the same ids.
 */
fun HomeViewModel.DeleteDataRoomCollector() = FlowCollector<ResultModel<Unit>> {
    // Success starts nothing here, because the remote collector has already started the insert
    // job.
    if (it is ResultModel.Error) Log.d("Veritabanı", "Room clear: ${it.message}")
}

/**
 * After the insert the category's questions are read back from Room; a failed insert shows the
 * alert dialog.
 */
fun HomeViewModel.AddDataRoomCollector(questionType: Int) = FlowCollector<ResultModel<Unit>> {
    when (it) {
        is ResultModel.Success -> LoadAllRoomJob(questionType)
        is ResultModel.Error -> {
            Log.d("Veritabanı", "Room insert: ${it.message}")
            clearPref()
            setShowingDialog(true)
            _isLoading.value = false
        }
    }
}
