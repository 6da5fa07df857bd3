package com.sendbird.android.auth.stat

import android.content.Context
import auth.AppContext
import auth.AppInfo
import auth.LoginInfo
import com.sendbird.android.exception.SendbirdException
import command.Command
import command.CommandListener
import connection.AuthCommand
import connection.LoginInfoCommand
import connection.Logout
import connection.PendingCommand
import event.ServerEvent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger
import repository.DailyStatRepository
import repository.DefaultStatRepository
import repository.NotificationStatRepository
import repository.StatBatcher
import repository.StatRepository
import request.NotificationStatsRequest
import request.StatsRequest
import utils.ApiResult
import utils.ExecutorProvider
import utils.TaskScheduler
import utils.ThreadDispatcher

/**
 * A central manager that manages the collection and submission process of stats, including
 * orchestrating multiple repositories and interfacing with the remote endpoint.
 *
 * @property context A wrapper class that contains the Android context and the dependencies used by the repositories.
 * @property sendStat A function that sends the built request body to the endpoint and retrieves the response.
 * @property allowedStatTypes A set of stat types permitted for submission. This set initially contains the union of all stat types associated with all available feature flags.
 *                            When login info arrives, it is replaced by the stat types enabled by the feature flags of the app info.
 */
internal class StatManager(
    private val context: AppContext,
    private val allowedStatTypes: MutableSet<StatType> = StatPublishPolicy.featureFlagStatTypes.values.flatten().toMutableSet(),
    private val sendStat: (body: Any) -> ApiResult
) : CommandListener {
    /**
     * PENDING is the initial state and returns on a PendingCommand. Only ENABLED lets flushed
     * stats be sent; the other states still pass through to the repositories on append.
     */
    internal enum class StatState {
        PENDING,
        ENABLED,
        DISABLED,
        COLLECT_ONLY,
    }

    private val androidContext: Context
        get() = context.androidContext

    /**
     * Single worker for all repository work, so appends, flushes and allowed-type updates run in
     * submission order.
     */
    private val executor: ExecutorService = ExecutorProvider.DefaultThreadPools.newExecutor("st-bw")
    private val deviceIdProvider by lazy { StatDeviceIdProvider(androidContext) }

    private val repositories = mapOf(
        StatConfigType.DAILY to StatBatcher(
                configType = StatConfigType.DAILY,
                buffer = DailyStatRepository(androidContext, context.dbProvider),
                bufferFlushCallback = ::onStatFlushed,
                deduplicateOnAppend = true,
        ),
        StatConfigType.DEFAULT to StatBatcher(
                configType = StatConfigType.DEFAULT,
                buffer = DefaultStatRepository(androidContext, context.dbProvider),
                bufferFlushCallback = ::onStatFlushed
        ),
        StatConfigType.NOTIFICATION to StatBatcher(
                configType = StatConfigType.NOTIFICATION,
                buffer = NotificationStatRepository(androidContext, context.dbProvider),
                bufferFlushCallback = ::onStatFlushed
        )
    )

    private val configs = mapOf(
        StatConfigType.DEFAULT to StatConfig(),
        StatConfigType.DAILY to StatConfig(minIntervalSec = TimeUnit.DAYS.toSeconds(1)),
        StatConfigType.NOTIFICATION to StatConfig()
    )

    private var state: StatState = StatState.PENDING
    private val retryCount = AtomicInteger(0)

    private var appendListener: ((Stat) -> Unit)? = null

    /**
     * A function that can intercept the flushed stats collected in each repository
     * and return a response in place of the request.
     */
    private var flushInterceptor: ((List<Stat>) -> ApiResult?)? = null

    /**
     * Runs once per instance, before any append submitted later, because the worker executes tasks
     * in order.
     */
    init {
        // Flushes the buffer of each repository on the worker.
        TaskScheduler.submit(executor) {
            repositories.values.forEach {
                it.buffer.flush()
            }
        }
    }

    //
    // public
    //

    /**
     * Reacts to connection, login info and logout commands.
     */
    override fun onCommand(command: Command) {
        when (command) {
            is PendingCommand -> setState(StatState.PENDING)
            is AuthCommand -> {
                // The login info is applied before onAuthenticated so its state decides whether
                // buffered stats get sent.
                if (command is LoginInfoCommand) {
                    updateLoginInfo(command.loginInfo)
                }
                onAuthenticated()
            }
            is ServerEvent.LoginInfoUpdated -> updateLoginInfo(command.loginInfo)
            is Logout -> setState(StatState.DISABLED)
            else -> { /* do nothing */ }
        }
    }

    /**
     * Appends the given stat to its corresponding repository.
     * Triggers a send if stats are enabled.
     * The returned future indicates whether the stat was successfully appended to the repository.
     */
    fun appendStat(stat: Stat): Future<Boolean> {
        Logger.verbose("append(stat: $stat) state: $state")
        appendListener?.invoke(stat)

        // Dropped before reaching the worker, so the future completes false at once and no
        // repository sees it.
        if (stat is LocalCacheStat && !context.useLocalCache) {
            Logger.verbose("ignoring local cache event stat because useLocalCache is false.")
            return ThreadDispatcher.completedFuture(false)
        }

        // Falls back to a completed false future when the submit returns null.
        return TaskScheduler.submit(executor) {
            appendToRepository(stat)
        } ?: ThreadDispatcher.completedFuture(false)
    }

    /**
     * Triggers immediate termination of the worker task and performs any additional cleanup necessary.
     */
    fun destroy() {
        Logger.verbose("destroy")
        // Interrupts running worker tasks and drops queued ones before the repositories are torn
        // down.
        executor.shutdownNow()

        repositories.values.forEach {
            it.destroy()
        }
    }

    //
    // internal
    //

    fun updateLoginInfo(loginInfo: LoginInfo) {
        val appInfo = loginInfo.appInfo
        // No matching feature flag means DISABLED even if isStatEnabled is true. With a flag,
        // isStatEnabled only picks ENABLED over COLLECT_ONLY.
        val isEnabled = StatPublishPolicy.containsAnyFeatureFlag(appInfo.featureFlags)
        val state = if (isEnabled) {
            if (appInfo.isStatEnabled) StatState.ENABLED else StatState.COLLECT_ONLY
        } else {
            StatState.DISABLED
        }
        setState(state)
        // New login info gives uploads a fresh retry budget.
        retryCount.set(0)

        // Runs on the worker so the set is never rewritten while appendToRepository reads it
        // there.
        TaskScheduler.submit(executor) {
            updateAllowedStatTypes(appInfo)
        }

        // Only base values are copied. Config types missing from statConfigs keep their current
        // values.
        configs.keys.forEach { configType ->
            val stat = loginInfo.statConfigs[configType.value]
            stat?.let { configs[configType]?.copyFrom(it) }
        }
    }

    /**
     * Tries to send the stats buffered so far once authenticated.
     */
    fun onAuthenticated() {
        Logger.verbose("onAuthenticated. state: $state")

        TaskScheduler.submit(executor) {
            // The state is read when the task runs, not when onAuthenticated is called.
            if (state != StatState.ENABLED) return@submit

            repositories.keys.forEach { configType ->
                val config = getStatConfig(configType)
                repositories[configType]?.let {
                    sendStatsIfPossible(config, it, fromAuthenticated = true)
                }
            }
        }
    }

    /**
     * Synchronized so the compare and assign cannot interleave and notify twice for one change.
     */
    @Synchronized
    fun setState(value: StatState) {
        val isStateChanged = state != value
        state = value

        // Repositories are notified only on real transitions; setting the same state again is a
        // no-op.
        if (isStateChanged) {
            notifyStateChanged(value)
        }
    }

    //
    // private
    //

    /**
     * Returns the [StatConfig] for the given [StatConfigType], or a default one if none is set.
     */
    private fun getStatConfig(type: StatConfigType): StatConfig {
        return configs[type] ?: StatConfig()
    }

    private fun notifyStateChanged(value: StatState) {
        TaskScheduler.submit(executor) {
            repositories.forEach { (type, storage) ->
                storage.notifyStateChanged(value, getStatConfig(type))
            }
        }
    }

    /**
     * Sends the flushed [Stat] objects and returns the response,
     * or an error response if the stats cannot be sent.
     */
    @Synchronized
    private fun onStatFlushed(flushed: List<Stat>) : ApiResult {
        Logger.debug(">> onStatFlushed() stats: ${flushed.size}, retryCount: $retryCount")

        // Guards against flushes that start after the state left ENABLED; error code 800220.
        if (state != StatState.ENABLED) {
            return ApiResult.ErrorResponse(SendbirdException("The upload request failed due to the state is not enabled", 800220))
        }

        // The check comes before sending, so it trips on the flush after the 21st consecutive
        // error. That flush is not sent and the state moves to COLLECT_ONLY, code 800270.
        if (retryCount.get() > 20) {
            setState(StatState.COLLECT_ONLY)
            return ApiResult.ErrorResponse(
                SendbirdException(
                    "The upload request failed due to the retry count being exceeded.",
                    800270
                )
            )
        }

        // Assumes a non-empty batch from one repository, because the first stat's config type
        // chooses the request body. An empty list throws.
        val type = flushed.first().type.statConfigType
        val deviceId = deviceIdProvider.getOrCreateDeviceId()

        val body = when (type) {
            StatConfigType.NOTIFICATION -> NotificationStatsRequest(deviceId, flushed.map { it.payload })
            else -> StatsRequest(deviceId, flushed.map { it.payload })
        }

        // Applying the flush interceptor to return its response instead of sending the request
        // to remote if one is present.
        val result = flushInterceptor?.invoke(flushed) ?: sendStat(body)

        // Increments the retry count on any error response and resets it otherwise.
        when (result) {
            is ApiResult.ErrorResponse -> {
                // Changes the state to COLLECT_ONLY if the error code is 403200.
                if (result.exception.code == 403200) {
                    // COLLECT_ONLY stops later flushes at the state check while still counting
                    // this failure.
                    setState(StatState.COLLECT_ONLY)
                }
                retryCount.incrementAndGet()
            }
            else -> retryCount.set(0)
        }

        return result
    }

    private fun sendStatsIfPossible(
        statConfig: StatConfig,
        repository: StatRepository,
        fromAuthenticated: Boolean = true,
        delayMs: Long? = null
    ) {
        Logger.debug(">> sendStatsIfPossible() state: $state, statConfig: $statConfig, delayMs: $delayMs")
        if (state != StatState.ENABLED) return
        // Copied to a list so the repository gets a snapshot rather than the live mutable set.
        val types = allowedStatTypes.toList()
        repository.sendStats(statConfig, types, fromAuthenticated, delayMs)
    }

    /**
     * Appends the given stat to the repository associated with its type.
     * If the stat was appended, attempts to send the stats of that repository.
     */
    private fun appendToRepository(stat: Stat): Boolean {
        Logger.verbose("append(stat: $stat) in worker. state: $state, allowedStatTypes: $allowedStatTypes")

        // Types outside the allowed set are rejected before they reach any buffer.
        if (!allowedStatTypes.contains(stat.type)) {
            return false
        }

        val type = stat.type.statConfigType
        val repository = repositories[type] ?: return false
        // The current state goes to the repository, which decides whether this stat is buffered.
        val appended = repository.append(state, stat)

        Logger.verbose("append to repo: ${repository.buffer.javaClass.simpleName}, appended: $appended")

        if (appended) {
            val config = getStatConfig(type)
            // A zero delay asks for an immediate send attempt after each successful append.
            sendStatsIfPossible(config, repository, fromAuthenticated = false, delayMs = 0L)
        }

        return appended
    }

    private fun updateAllowedStatTypes(appInfo: AppInfo) {
        // The set is cleared and refilled in place, so holders of this same set see the new
        // contents.
        allowedStatTypes.clear()
        allowedStatTypes.addAll(
            appInfo.featureFlags
                .intersect(StatPublishPolicy.featureFlagStatTypes.keys)
                .mapNotNull(StatPublishPolicy.featureFlagStatTypes::get)
                .flatten()
        )
        repositories.values.forEach {
            it.updateAllowedStatTypes(allowedStatTypes)
        }
    }
}
