/*
 * Runs interactors one at a time through a single actor with a one-slot buffer. submitTask records
 * the latest params, stores the binding as the current start task or the pending service task, and
 * signals the actor. On each signal the loop first runs the pending service controller, then the
 * current start task. It awaits each result, passes it to the binding's handlers, and repeats
 * while any field still holds work. If the actor has been closed, it is recreated before the
 * signal is sent.
 */
package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.actor

@OptIn(DelicateCoroutinesApi::class, ObsoleteCoroutinesApi::class)
object InteractorDispatcher {

  private var currentTask: InteractorBinding.StateBinding? = null
  private var pendingTask: InteractorBinding? = null
  var currentState: UseCase2.Params? = null
  private val taskQueue = ConcurrentLinkedQueue<InteractorBinding>()

  private var actorJob = GlobalScope.actor<Unit>(capacity = 1) {
    initActor(this)
  }

  /**
   * On every signal, runs the pending service task first and then the current task,
   * until nothing is left to run.
   */
  private suspend fun initActor(scope: ActorScope<Unit>) {
    for (msg in scope) {
      while (currentTask != null || pendingTask != null || taskQueue.isNotEmpty()) {
        val service = pendingTask
        val controller = service?.interactor as ServiceController?
        if (controller != null) {
          // Uses the latest submitted params if they are ServiceController params; otherwise it
          // uses Params(false).
          val params = currentState as? ServiceController.Params ?: ServiceController.Params(false)
          controller.execute(params)?.await()?.handle(service.onState, service.onErrors)
        }
        // Cleared after the run unless a task submitted meanwhile took its place; that one runs next.
        synchronized(this) { if (pendingTask === service) pendingTask = null }
        val ran = currentTask?.also { task ->
          task.state = (task.interactor as StartVpnInteractor).execute(StartVpnParams())
          task.state?.await()?.handle(task.onState, task.onErrors)
        }
        synchronized(this) { if (currentTask === ran) currentTask = null }
      }
    }
  }

  fun cancelCurrentActor() {
    currentTask?.state?.cancel()
    currentTask = null
  }

  @Synchronized
  fun submitTask(task: InteractorBinding) {
    currentState = task.binding
    when (task.interactor) {
      is StartVpnInteractor -> currentTask = task as InteractorBinding.StateBinding
      is ServiceController -> {
        // A service task replaces any start task that has not yet run.
        currentTask = null
        pendingTask = task
      }
    }
    if (actorJob.isClosedForSend) startRefreshActor()
    // If a signal is already buffered, this send fails harmlessly, because the loop rechecks every
    // field before it stops.
    actorJob.trySend(Unit)
  }

  fun startRefreshActor() {
    actorJob = GlobalScope.actor<Unit>(DispatcherProvider.dispatcher(), capacity = 1) {
      initActor(this)
    }
  }

}
