package transfer

import kotlinx.coroutines.Job

/** The backup's download for [accountId]; MainActivity.restartSync cancels the one running before a new sync. */
class DownloadTask(val accountId: String, val listener: TransferListener) {

    var runningTask: Job? = null
}
