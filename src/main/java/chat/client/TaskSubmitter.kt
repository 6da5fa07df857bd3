/*
 * Implements TaskExecutor by sending plain and timed tasks to the shared TaskRunner and returning
 * its Future as is.
 */
package chat.client

import java.util.concurrent.Future
import task.Task
import task.TaskRunner
import task.TimedTask

class TaskSubmitter : TaskExecutor {
    override fun submit(task: Task): Future<*> = TaskRunner.submit(task)

    override fun submitTimed(task: TimedTask): Future<*> = TaskRunner.submitTimed(task)
}
