/*
 * Starts file downloads with okdownload, shows their progress in a system notification, and
 * republishes every listener callback as a FileDownloadState on one shared LiveData. init must run
 * first, because the notification and open-file paths dereference the stored Application with !!.
 * setNotificationTexts supplies the text and icon used in each notification. startDownload builds
 * a single-connection task in a fixed app-internal folder, enqueues it with the shared
 * TaskListener and records it by URL; taskEnd drops that entry and resets the LiveData to null.
 * Paths of downloaded files can be saved to and read from MMKV under keys made by buildKey.
 */
package app.download

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.PathUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.cyvarix.taoliapp.fx.common.download.FileDownloadEvent
import com.cyvarix.taoliapp.fx.common.download.FileDownloadState
import com.cyvarix.taoliapp.fx.common.util.Base64Utils
import app.common.MmkvWrapper
import java.io.File
import kotlin.math.abs

object FileDownloadManager {
    private val TAG = "FileDownloadManager"
    private val DOWNLOAD_DIR_NAME = "tao_li_file_download"

    /**
     * Set by init; every notification and buildOpenFileIntent call reads it with !!, so using
     * those before init throws.
     */
    private var application: Application? = null

    private const val CHANNEL_ID = "FILE_DOWNLOAD_MANAGER_CHANNEL_ID"
    private var notificationManager: NotificationManager? = null
    /**
     * The progress prefix and the completed text stay empty, and the icon stays 0, until
     * setNotificationTexts is called.
     */
    private var downloadingText = ""
    private var downloadedText = ""
    private var smallIcon = 0

    /**下载状态*/
    private val stateLiveData = MutableLiveData<FileDownloadState?>()
    /**
     * Active tasks keyed by URL. A second startDownload for the same URL replaces the earlier
     * entry, and taskEnd removes the entry whose task id matches.
     */
    private val tasks = mutableMapOf<String, DownloadTask>()
    /**
     * Used only to delay the completed notification, since callbacks already arrive on the UI
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * One listener instance serves every enqueued task and tells them apart by task.id.
     */
    private val taskListener = TaskListener()


     //下载进度通知
    private fun showNotification(context: Context, title: String?, msg: String?,completedText:String?, smallIcon: Int,
                                     intent: Intent, id: Int, progress: Int,max:Int=100){
        try {
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            builder.setContentTitle(title)
            builder.setContentText(msg)
            builder.setSmallIcon(smallIcon)
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            // At zero the notification is made ongoing and does not cancel on tap; the next branch
            // then sets a determinate bar at 0 of max.
            if (progress == 0){
                builder.setProgress(0, 0, true)
                builder.setOngoing(true)
                builder.setAutoCancel(false)
            }
            // Below max, for example 45 of 100, a determinate bar shows 45%. At max or above, the
            // bar is removed, the notification can be dismissed, the text switches to
            // completedText and a tap fires the open-file intent.
            if (progress < max){
                builder.setProgress(max, progress, false)
            }else{
                builder.setProgress(0, 0, false)
                builder.setOngoing(false)
                builder.setAutoCancel(true)
                builder.setContentText(completedText)
                // FLAG_IMMUTABLE stops whoever fires the PendingIntent from changing its intent;
                // Android 12 and later require the mutability to be stated.
                val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                builder.setContentIntent(pendingIntent)
            }
            val notification = builder.build()
            // If no manager was obtained, nothing is posted. The notification id is the task id,
            // so each update replaces the previous one for that task.
            notificationManager?.run {
                notify(id, notification)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }


    }
    /**打开文件*/
    fun buildOpenFileIntent(fileName: String): Intent {
        // The file is found inside the download folder by name alone. getUriForFile throws
        // IllegalArgumentException if that folder is not among the provider's configured paths,
        // and the authority must match a provider declared as packageName + ".fileprovider".
        val filePath = getFilePath(fileName)?:""
        val file = File(filePath)
        val uri = FileProvider.getUriForFile(application!!, application!!.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        // The MIME type is fixed to application/pdf whatever the file's extension.
        intent.setDataAndType(uri,"application/pdf")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The URI grants let the viewing app read the content URI without holding a storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return intent
    }
    /**清楚正在下载的任务状态*/
    fun clearState(){
        // Observers receive null, which marks that no download is being reported.
        stateLiveData.value = null
    }

    fun init(application: Application){
        this.application = application
        // The channel has to exist before any notification is posted on Android 8 and later.
        createChannel(application)
    }

    fun setNotificationTexts(downloadingText:String,downloadedText:String,smallIcon:Int){
        this.downloadingText = downloadingText
        this.downloadedText = downloadedText
        this.smallIcon = smallIcon
    }

    private fun createChannel(application: Application) {
        try{
            val mNotificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE)
            // The as? cast leaves notificationManager null instead of throwing when the service is
            // not a NotificationManager.
            notificationManager = mNotificationManager as? NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // IMPORTANCE_MIN posts these notifications without sound and without a status-bar
                // icon.
                val channel =  NotificationChannel(CHANNEL_ID,  "IxroTor-Download",  NotificationManager.IMPORTANCE_MIN)
                notificationManager?.createNotificationChannel(channel)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun buildKey(sessionId:String?,fileUrl:String?):String{
        // The string template turns null into "null", so buildKey(null, "u") encodes "null-u".
        return Base64Utils.encodeBase64("$sessionId-$fileUrl")
    }
    fun getFilePath(fileName: String):String?{
        // The folder is created if it is missing, so callers can write to the returned path at
        // once; the file itself is neither created nor checked.
        val downloadDir = getDownloadDir()?:""
        val file = File(downloadDir)
        if (!file.exists()){
            file.mkdirs()
        }
       return File(downloadDir,fileName).absolutePath
    }
    /**下载文件*/
    fun startDownload(url:String?,name:String?):DownloadTask?{
        // A null or empty URL returns null and enqueues nothing.
        if (!url.isNullOrEmpty()) {
            val downloadDir = getDownloadDir()?:""
            val file = File(downloadDir)
            if (!file.exists()){
                file.mkdirs()
            }
            // Callbacks are delivered on the UI thread, which matters because the listener sets
            // LiveData.value and that must happen on the main thread. Progress callbacks come at
            // least 30 ms apart. setPassIfAlreadyCompleted(false) makes an already completed file
            // download again instead of being skipped.
            val task = DownloadTask.Builder(url, file)
                .setFilename(name)//文件名
                .setMinIntervalMillisCallbackProcess(30)  //回调间隔时长
                .setPassIfAlreadyCompleted(false)
                .setWifiRequired(false)
                .setConnectionCount(1) //分片数量
                .setAutoCallbackToUIThread(true)//自动在ui线程回调
                .build()
            task.enqueue(taskListener)
            // Recorded under the URL so that getTask and hasTask can find it until taskEnd removes
            // it.
            tasks[url] = task
            return task
        }
        return null

    }
    @SuppressLint("DefaultLocale")
    fun formatSize(size:Long):String{
        // Divides by 1024 once and labels the result M, so formatSize(2048) returns "2.0 M". Zero
        // or negative sizes give "0 M", and the decimal separator follows the default locale.
        val kb:Double = size / 1024.0
        return "${
            if (kb > 0) "%.1f".format(kb) else "0"} M"
    }
     fun clearDownloadDir(){
         val downloadDir = getDownloadDir()?:""
         // File.delete removes only the entries directly in the folder; a subfolder that still
         // holds files stays in place.
         if (downloadDir.isEmpty()) return
         File(downloadDir).listFiles()?.run {
             if (isNotEmpty()){
                 forEach {
                     it.delete()
                 }
             }
         }
     }
    /**保存已下载文件路径*/
    fun saveFilePath(key:String?,path:String?){
        if (!key.isNullOrEmpty() && !path.isNullOrEmpty()) {
            // Saved in the MMKV store named after the download folder, with the prefix
            // filePathDownload-, so key abc becomes filePathDownload-abc. A null or empty key or
            // path is ignored.
            MmkvWrapper.setValue("filePathDownload-$key",path,DOWNLOAD_DIR_NAME)
        }
    }
    /**获取已保存的文件路径*/
    fun getSavedFilePath(key: String?):String?{
        // Returns null for a null or empty key; otherwise the lookup passes "" as the default for
        // a key that was never saved.
        return key?.takeIf { it.isNotEmpty() }?.let {
            MmkvWrapper.getValue("filePathDownload-${it}","",DOWNLOAD_DIR_NAME)
        }
    }
    fun getDownloadDir(): String? {
        // Lies inside the app-internal files directory, so no storage permission is needed, and
        // the folder is removed along with the app's data.
        return PathUtils.getInternalAppFilesPath() + File.separator + DOWNLOAD_DIR_NAME
    }

    fun getStateLiveData(): MutableLiveData<FileDownloadState?> {
        // Hands out the mutable LiveData itself, so callers can also set or clear the state.
        return stateLiveData
    }

    fun getTask(url: String?): DownloadTask? {
        return tasks[url]
    }

    fun hasTask(url: String): Boolean {
       return tasks.any {
            it.key == url
        }
    }


    @SuppressLint("QueryPermissionsNeeded")
    fun openFile(activity: Activity,url:String?,fileName:String){
        // Only the URL's emptiness is checked, and the file is located by fileName alone. A
        // missing viewer app or a FileProvider error is printed and otherwise ignored.
        if (!url.isNullOrEmpty()) {
            try {
                activity.startActivity(buildOpenFileIntent(fileName))
            }catch(e:Exception){
                e.printStackTrace()
            }

        }
    }

    /**
     * Forwards each okdownload callback to stateLiveData with the fields that callback carries,
     * and drives the notification on start, progress and end.
     */
    private class TaskListener:DownloadListenerAdapter() {

        // Shows the finished notification again shortly after completion
        fun scheduleCompleteNotification(task: DownloadTask) {
            val name = task.filename?:""
            // Posts the completed notification again under the same task id 600 ms later,
            // replacing whatever was posted under that id in the meantime.
            mainHandler.postDelayed({
                showNotification(application!!,name,"${downloadingText}：100%",downloadedText,smallIcon,buildOpenFileIntent(name),task.id,100,100)
            }, 600L)
        }

        override fun taskStart(task: DownloadTask) {
            val name = task.filename?:""
            // Posted at 0%, so the notification stays ongoing until a completed update replaces
            // it.
            showNotification(application!!,name,"${downloadingText}：0%",downloadedText,smallIcon,buildOpenFileIntent(name),task.id,0,100)
            getStateLiveData().value = FileDownloadState(FileDownloadEvent.taskStart,task)
        }

        override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
            getStateLiveData().value = FileDownloadState(FileDownloadEvent.downloadFromBeginning,task, info = info, cause = cause)
        }

        override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
            getStateLiveData().value = FileDownloadState(FileDownloadEvent.downloadFromBreakpoint,task, info = info)
        }

        override fun fetchStart(task: DownloadTask,
                                blockIndex: Int, contentLength: Long) {
            getStateLiveData().value = FileDownloadState(FileDownloadEvent.fetchStart,task, blockIndex = blockIndex, contentLength = contentLength)
        }

        override fun fetchProgress(task: DownloadTask,
                                   blockIndex: Int, increaseBytes: Long) {
            // Progress comes from the task's breakpoint totals rather than from increaseBytes;
            // missing info or an unknown length gives 0.
            val totalOffset = task.info?.totalOffset?:0
            val totalLength = task.info?.totalLength?:0
            val name = task.filename?:""
            // Equal totals with a known length count as finished, so the completed notification is
            // posted now and again after the delay.
            if (totalLength > 0 && totalOffset ==totalLength){
                showNotification(application!!,name,"${downloadingText}：100%",downloadedText,smallIcon, buildOpenFileIntent(name),task.id,100,100)
                scheduleCompleteNotification(task)
            }else{
                // For example, 512000 of 2048000 bytes gives 25.0, shown as 25%. The cap at 100
                // keeps an offset larger than the length from passing max.
                val progress = if(totalLength>0) abs(totalOffset*100f/totalLength) else 0f
                var progressInt = progress.toInt()
                progressInt = progressInt.coerceAtMost(100)
                showNotification(application!!,name,"${downloadingText}：${progressInt}%",downloadedText,smallIcon, buildOpenFileIntent(name),task.id,progressInt,100)
            }

            getStateLiveData().value = FileDownloadState(FileDownloadEvent.fetchProgress,task, blockIndex = blockIndex, increaseBytes = increaseBytes)
        }

        override fun fetchEnd(task: DownloadTask,
                              blockIndex: Int, contentLength: Long) {
            getStateLiveData().value = FileDownloadState(FileDownloadEvent.fetchEnd,task,  blockIndex = blockIndex, contentLength = contentLength)
        }

        override fun connectTrialStart(task: DownloadTask, requestHeaderFields: Map<String, List<String>>) {
            getStateLiveData().value = FileDownloadState(FileDownloadEvent.connectTrialStart,task,  requestHeaderFields = requestHeaderFields)

        }

        override fun connectTrialEnd(task: DownloadTask,
                                     responseCode: Int, responseHeaderFields: Map<String, List<String>>) {
            getStateLiveData().value = FileDownloadState(FileDownloadEvent.connectTrialEnd,task,  responseCode = responseCode, responseHeaderFields = responseHeaderFields)

        }

        override fun connectStart(task: DownloadTask, blockIndex: Int,
                                  requestHeaderFields: Map<String, List<String>>) {
            getStateLiveData().value = FileDownloadState(FileDownloadEvent.connectStart,task,  requestHeaderFields = requestHeaderFields,blockIndex = blockIndex)

        }

        override fun connectEnd(task: DownloadTask, blockIndex: Int,
                                responseCode: Int, responseHeaderFields: Map<String, List<String>>) {
            getStateLiveData().value = FileDownloadState(FileDownloadEvent.connectEnd,task,  blockIndex = blockIndex, responseCode = responseCode, responseHeaderFields = responseHeaderFields)

        }


        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
            val totalOffset = task.info?.totalOffset?:0
            val totalLength = task.info?.totalLength?:0
            val name = task.filename?:""
            // Uses the same completeness test as fetchProgress to choose between the completed
            // notification and removing the notification.
            if (totalLength > 0 && totalOffset ==totalLength){
                showNotification(application!!,name,"${downloadingText}：100%",downloadedText,smallIcon,buildOpenFileIntent(name),task.id,100,100)
                scheduleCompleteNotification(task)
            } else {
                // An error or a cancel takes the progress notification away, so none stays for a missing file.
                notificationManager?.cancel(task.id)
            }
            // Observers receive taskEnd first; clearState below then sets the value to null.
            getStateLiveData().value = FileDownloadState(FileDownloadEvent.taskEnd,task,  endCause = cause, realCause = realCause)

            // The entry is found by task id rather than by URL. If none matches, removal uses an
            // empty key, which no stored URL can equal.
            var removedKey = ""
            tasks.forEach { map->
                val key = map.key
                val value = map.value
                if (task.id == value.id){
                    removedKey = key
                }
            }
            tasks.remove(removedKey)
            // Because the value is reset to null, an observer that attaches later does not receive
            // this finished task's event.
            clearState()



        }
    }

}
