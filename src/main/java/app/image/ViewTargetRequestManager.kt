// A copy of Coil's ViewTargetRequestManager; the Coil internals it reaches have their visibility errors suppressed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.image

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.MainThread
import coil.memory.ViewTargetRequestDelegate
import androidx.collection.SimpleArrayMap
import coil.request.ImageResult
import coil.util.isMainThread
import kotlinx.coroutines.Job
import java.util.UUID

class ViewTargetRequestManager : View.OnAttachStateChangeListener {

    @Volatile
    private var requestId: UUID? = null

    // Reuses the current request id after a restart, otherwise creates a new one.
    private fun generateId(): UUID {
        val id = requestId
        // A stored id is reused only when the attach handler has marked the request as restarted
        // and this is the main thread; every other call gets a fresh random id.
        return if (id != null && restarted && isMainThread()) {
            id
        } else {
            UUID.randomUUID()
        }
    }

    /** Cached [Bitmap]s by tag. */
    private val bitmapsByTag = SimpleArrayMap<Any, Bitmap>()

    @Volatile
    private var job: Job? = null

    @Volatile
    private var pendingJob: Job? = null

    private var delegate: ViewTargetRequestDelegate? = null

    fun setJob(job : Job) : UUID {
        val id = generateId()
        // Stored before the job so that a restart triggered later can find this id again.
        requestId = id
        this.job = job
        return id
    }

    /**
     * Caches [bitmap] for [tag], or removes the entry for [tag] if [bitmap] is null.
     * Returns the previously cached bitmap.
     */
    fun putBitmap(tag : Any, bitmap : Bitmap?) : Bitmap? {
        return if(bitmap != null)
            bitmapsByTag.put(tag, bitmap)
        else
            bitmapsByTag.remove(tag)
    }

    private var restarted = false
    private var ignoreAttach = true

    @MainThread
    fun onResult(result: ImageResult?) {
    }

    override fun onViewAttachedToWindow(v: View) {
        // The first attach after setDelegate is skipped, because the delegate was only just
        // installed and needs no restart.
        if(ignoreAttach){
            ignoreAttach = false
            return
        }
        delegate?.let {
            // Set before restart() so that a setDelegate call coming out of the restart keeps pendingJob
            // instead of cancelling it.
            restarted = true
            it.restart()
        }

    }

    override fun onViewDetachedFromWindow(v: View) {
        ignoreAttach = false
        delegate?.dispose()

    }

    fun setDelegate(value : ViewTargetRequestDelegate?) {
       // A restart consumes the flag once; only a setDelegate that is not part of a restart
       // cancels pendingJob.
       if (restarted) {
           restarted = false
       } else {
           pendingJob?.cancel()
           pendingJob = null
       }
        // The outgoing delegate gets dispose(), just as on detach, before it is replaced.
        delegate?.dispose()
        delegate = value
        ignoreAttach = true
    }


}
