/*
 * Runs one of many coroutine bodies inside a single state-machine class, chosen by caseIndex, for
 * work such as image loading, sensor listing, parallel string lookups, HTTP execution, app data
 * loading, and emitting to or collecting from flows for ad rendering. A run starts at invoke,
 * which asks create for a fresh instance (some cases bind the first parameter as receiver) and
 * then calls invokeSuspend with Unit. Each body reads receiver and argument, records its resume
 * point in label before any call that may suspend, and picks up the delivered result when
 * invokeSuspend is called again. Some bodies build other cases: case 7 runs case 5, and case 18
 * hands values to case 17.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.viewModelScope
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.utils.antivirustoolkit.App
import com.utils.antivirustoolkit.data.models.SensorModel
import io.ktor.client.engine.ClientEngineClosedException
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Job

/**
 * Several suspend lambdas merged into one class; [caseIndex] selects the body that runs.
 */
class SuspendTaskContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point for the state machine. 0 means the body has not started. Each body stores the
     * next value here before a call that may suspend, and the next invokeSuspend call branches on
     * it.
     */
    var label = 0
    /**
     * Fixed for the life of the object. create copies it into every new instance, so a run keeps
     * the same body from start to end.
     */
    val caseIndex: Int
    /**
     * For cases 1, 2, 5, 9 and 17 through 21, create fills this from its value parameter. Other
     * cases copy it from the creating instance. Cases 0 and 21 also overwrite it to keep a value
     * across a suspension, and case 5 clears it.
     */
    var receiver: Any? = null
    /**
     * Set once by either constructor and passed on unchanged by create, so it works as the body's
     * fixed second input.
     */
    val argument: Any?

    constructor(argument: Any?, completion: Continuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.argument = argument
    }

    /**
     * create uses this form for every case not listed in its other branches, so those cases keep
     * the receiver given when the first instance was built.
     */
    constructor(receiver: Any?, argument: Any?, completion: Continuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Each call runs on a new instance, so label always starts at 0 and one run's state never
     * leaks into another. The second parameter must be a Continuation or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = create(p1, p2 as Continuation) as SuspendTaskContinuation
        return when (caseIndex) {
            // these bodies never complete normally, so the call always reports suspension
            15, 17 -> {
                continuation.invokeSuspend(Unit)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }
            else -> continuation.invokeSuspend(Unit)
        }
    }

    /**
     * Example: when case 9 is created with value 5, the new instance emits 5. Case 7 would ignore
     * the value and reuse this instance's receiver. Case 0 ignores the value and starts with a
     * null receiver.
     */
    override fun create(value: Any?, completion: Continuation?): Continuation {
        return when (caseIndex) {
            0 -> SuspendTaskContinuation(argument, completion, 0)
            1, 2, 5, 9, 17, 18, 19, 20, 21 -> {
                SuspendTaskContinuation(argument, completion, caseIndex).apply {
                    this.receiver = value
                }
            }
            else -> SuspendTaskContinuation(receiver, argument, completion, caseIndex)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (caseIndex) {
            0 -> {
                // painter is a var because branch 1 reloads it from receiver. The copy made before
                // the suspension is not kept across the load call.
                var painter = argument as ImagePainter
                val loadResult: Any?
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        val imageLoader = painter.imageLoader.value
                        val request = painter.request.value as ImageLoadRequest
                        // The new request copies the current one, replacing only its target with a
                        // PainterTarget over this painter.
                        val builder = ImageLoadRequest.newBuilder(request)
                        builder.target = PainterTarget(painter, 10)
                        // The resolved lifecycle, size resolver and scale are cleared after the
                        // target is set. They are cleared again after a size resolver is supplied
                        // below.
                        builder.resolvedLifecycle = null
                        builder.resolvedSizeResolver = null
                        builder.resolvedScale = 0
                        val defined = request.defined
                        // Size resolver and scale come from the painter only when the original
                        // request did not define its own, so explicit values in the request stay
                        // as they are.
                        if (defined.sizeResolver == null) {
                            builder.sizeResolver = PainterSizeResolver(painter)
                            builder.resolvedLifecycle = null
                            builder.resolvedSizeResolver = null
                            builder.resolvedScale = 0
                        }
                        if (defined.scale == 0) {
                            val contentScale = painter.contentScale
                            // Example: ContentScale.Fit or ContentScale.Inside gives scale 2. Any
                            // other content scale, such as Crop or FillBounds, gives 1.
                            builder.scale = if (contentScale == ContentScale.Fit || contentScale == ContentScale.Inside) 2 else 1
                        }
                        // Precision becomes 2 unless the request defined it as exactly 1. A
                        // defined 0 turns into 2, and a defined 2 stays 2.
                        if (defined.precision != 1) {
                            builder.precision = 2
                        }
                        val newRequest = builder.build()
                        // Stored before label changes so branch 1 can restore the painter when the
                        // load resumes.
                        receiver = painter
                        label = 1
                        // RequestTask case 7 runs inside a child scope. An immediate result falls
                        // through with loadResult set; a suspension returns here, and branch 1
                        // takes the result on resume.
                        loadResult = ScopeBuilders.coroutineScope(RequestTask(newRequest, imageLoader, null, 7), this)
                        if (loadResult == suspended) return suspended
                    }
                    1 -> {
                        painter = receiver as ImagePainter
                        CoroutineSupport.throwOnFailure(result)
                        loadResult = result
                    }
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A success result becomes a success state painted from its drawable. An error
                // result becomes an error state whose painter stays null when the error has no
                // drawable. Any other value goes to unexpectedBranch and yields null.
                when (loadResult) {
                    is SuccessResult -> SuccessPainterState(painter.toPainter(loadResult.drawable), loadResult)
                    is ErrorResult -> {
                        val drawable: Drawable? = loadResult.drawable
                        var errorPainter: Painter? = null
                        if (drawable != null) {
                            errorPainter = painter.toPainter(drawable)
                        }
                        ErrorPainterState(errorPainter, loadResult)
                    }
                    else -> {
                        BranchErrors.unexpectedBranch()
                        null
                    }
                }
            }
            1 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // The producer scope comes from create's value, and the source is fixed at
                        // construction. The body ends with Unit once collectTo returns or resumes.
                        val scope = receiver as ProducerScope
                        val source = argument as Event
                        label = 1
                        if (source.collectTo(scope, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // The collector is the value given to create, and the handler is fixed at
                        // construction. The handler's collectInto decides what reaches the
                        // collector.
                        val collector = receiver as FlowCollector
                        val handler = argument as EventHandler
                        label = 1
                        if (handler.collectInto(collector, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // create copies receiver for case 3, so both the flow and its collector
                        // come from the instance that first ran this body.
                        val flow = receiver as Flow
                        val collector = argument as EventCollector
                        label = 1
                        if (flow.collect(collector, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            4 -> {
                val sensorFlow: Any?
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // Example with a context: STEP is skipped, ACCELEROMETR and GYROSCOPE
                        // appear only if the controller reports them available, COMPASS always
                        // appears, and every other type is added. Each entry starts as false with
                        // two zero counters.
                        val list = ArrayList<SensorModel>()
                        val context = argument as Context?
                        for (sensorType in SensorType.values()) {
                            if (sensorType == SensorType.ACCELEROMETR && context != null) {
                                val controller = SensorController.instance
                                // The same shared controller is checked with a different number
                                // for each sensor. isAvailable is read right after each check, so
                                // the order of the two calls matters.
                                controller.checkAvailability(context, 10)
                                if (controller.isAvailable) {
                                    list.add(SensorModel(sensorType.toString(), false, 0L, 0L))
                                }
                            } else if (sensorType == SensorType.GYROSCOPE && context != null) {
                                val controller = SensorController.instance
                                controller.checkAvailability(context, 9)
                                if (controller.isAvailable) {
                                    list.add(SensorModel(sensorType.toString(), false, 0L, 0L))
                                }
                            } else if (sensorType == SensorType.COMPASS && context != null) {
                                // With a context, the compass needs no availability check. It is
                                // always listed and gets a new CompassSensor stored in the static
                                // sensorManager field, replacing any earlier one.
                                CompassSensorListener.sensorManager = CompassSensor(context, DispatchLambda(16))
                                list.add(SensorModel(sensorType.toString(), false, 0L, 0L))
                            } else if (sensorType != SensorType.STEP || context == null) {
                                list.add(SensorModel(sensorType.toString(), false, 0L, 0L))
                            }
                        }
                        // For this case the receiver must be a ScanViewModel. Its repository feeds
                        // RepositoryTask case 1 along with the finished list.
                        val repository = (receiver as ScanViewModel).repository
                        label = 1
                        // label is set to 1 first, so a result delivered on resume takes the same
                        // collection path as an immediate one.
                        sensorFlow = FlowFunctions.flowOn(SuspendBlockFlow(RepositoryTask(repository, list, null, 1)), IoScheduler.instance)
                        if (sensorFlow == suspended) return suspended
                    }
                    1 -> {
                        CoroutineSupport.throwOnFailure(result)
                        sensorFlow = result
                    }
                    2 -> {
                        CoroutineSupport.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val flow = sensorFlow as Flow
                label = 2
                // Values are discarded by NoOpCollector; only the collection itself matters. label
                // 2 marks that collection has been started, and resuming there just returns Unit.
                if (flow.collect(NoOpCollector.instance, this) == suspended) return suspended
                Unit
            }
            5 -> {
                val results: Any?
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        val scope = receiver as CoroutineScope
                        // Only the first 8 strings are used: with 10 inputs, 8 lookups start. Each
                        // LookupTask case 1 runs on IoScheduler through async started from the
                        // scope given to create.
                        val deferreds = (argument as List<String>).take(8).map { item ->
                            CoroutineSupport.async(scope, IoScheduler.instance, LookupTask(item, null, 1), 2)
                        }
                        // The scope is not read after the launches, so the field is cleared before
                        // the body waits.
                        receiver = null
                        label = 1
                        // Results keep input order, and the body returns the first non-null
                        // string. Example: results null, "a", "b" give "a". An empty input list or
                        // all-null results give null.
                        results = DeferredSupport.awaitAll(deferreds, this)
                        if (results == suspended) return suspended
                    }
                    1 -> {
                        CoroutineSupport.throwOnFailure(result)
                        results = result
                    }
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (results as Iterable<*>).firstOrNull { (it as String?) != null }
            }
            6 -> {
                val executor = receiver as HttpExecutor
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // A missing or inactive job in the executor's context stops the request
                        // before it is sent, with ClientEngineClosedException.
                        val job = executor.coroutineContext.get(Coroutines.jobKey) as Job?
                        if (job == null || !job.isActive) {
                            throw ClientEngineClosedException("Client already closed")
                        }
                        val request = argument as HttpRequest
                        label = 1
                        // Whatever execute returns, including the suspend marker, becomes this
                        // call's result. On resume, branch 1 returns the delivered value
                        // unchanged.
                        executor.execute(request, this)
                    }
                    1 -> {
                        CoroutineSupport.throwOnFailure(result)
                        result
                    }
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            7 -> {
                // Although the local is named viewModel, the argument must be an ImageLoader. The
                // receiver supplies the list of items to look up.
                val viewModel = argument as ImageLoader
                val items = receiver as List<*>
                val found: Any?
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        label = 1
                        // Case 5 is built with items as its argument. coroutineScope supplies the
                        // scope that case 5's create stores as receiver, so the parallel lookups
                        // run as children of this call.
                        found = ScopeBuilders.coroutineScope(SuspendTaskContinuation(items, null, 5), this)
                        if (found == suspended) return suspended
                    }
                    1 -> {
                        CoroutineSupport.throwOnFailure(result)
                        found = result
                    }
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val value = found as String?
                if (value == null) {
                    items.size
                    // A null lookup result goes to onLookupFailed. Otherwise the value is stored
                    // in lookupResult, and ViewModelTask case 1 is launched in the view model's
                    // scope.
                    ImageLoader.onLookupFailed(viewModel)
                } else {
                    viewModel.lookupResult = value
                    CoroutineSupport.launch(viewModel.viewModelScope, null, null, ViewModelTask(viewModel, null, 1), 3)
                }
                Unit
            }
            8 -> {
                var loaded: Any? = null
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // Any exception from the load, or from the result delivered on resume,
                        // ends the body with Unit and leaves AppDataStore.current untouched.
                        try {
                            val app = receiver as App
                            val key = argument as String
                            label = 1
                            loaded = AppDataLoader.load(app, key, this)
                            if (loaded == suspended) return suspended
                        } catch (e: Exception) {
                            return Unit
                        }
                    }
                    1 -> {
                        try {
                            CoroutineSupport.throwOnFailure(result)
                            loaded = result
                        } catch (e: Exception) {
                            return Unit
                        }
                    }
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // A result that is not AppData throws a cast exception here, which the catch
                    // below absorbs.
                    AppDataStore.current = loaded as AppData?
                } catch (e: Exception) {
                    // a failed update keeps the previous value
                }
                Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // The value create stored as receiver is emitted into the collector fixed
                        // at construction. Example: a value of 7 emits 7.
                        val value = receiver
                        val collector = argument as FlowCollector
                        label = 1
                        if (collector.emit(value, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            10 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // Calls e.e with event.b as the name, COUNT as the type, event.c as the
                        // amount, and each entry of event.a converted through j0.m.
                        val processor = receiver as com.moloco.sdk.acm.eventprocessing.e
                        val event = argument as com.moloco.sdk.acm.e
                        val name = event.b
                        val type = com.moloco.sdk.acm.db.d.COUNT
                        val count = event.c
                        val tags = event.a.map { com.moloco.sdk.internal.publisher.j0.m(it as com.moloco.sdk.acm.f) }
                        label = 1
                        if (com.moloco.sdk.acm.eventprocessing.e.e(processor, name, type, count, tags, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            11 -> {
                val timer = receiver as com.moloco.sdk.acm.i
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        val elapsed = timer.b
                        val tags = timer.c
                        val processor = argument as com.moloco.sdk.acm.eventprocessing.e
                        val name = timer.d
                        // Only a strictly positive timer.b is reported under the plain name.
                        // Example: for name "load", 250 keeps "load", while 0 or -5 is reported as
                        // "negative_time_load" with the same value.
                        if (elapsed > 0L) {
                            val type = com.moloco.sdk.acm.db.d.TIMER
                            val mappedTags = tags.map { com.moloco.sdk.internal.publisher.j0.m(it as com.moloco.sdk.acm.f) }
                            label = 1
                            if (com.moloco.sdk.acm.eventprocessing.e.e(processor, name, type, elapsed, mappedTags, this) == suspended) return suspended
                        } else {
                            val negativeName = "negative_time_" + name
                            val type = com.moloco.sdk.acm.db.d.TIMER
                            val time = timer.b
                            val mappedTags = tags.map { com.moloco.sdk.internal.publisher.j0.m(it as com.moloco.sdk.acm.f) }
                            label = 2
                            if (com.moloco.sdk.acm.eventprocessing.e.e(processor, negativeName, type, time, mappedTags, this) == suspended) return suspended
                        }
                    }
                    // The two labels only mark which of the two calls was waiting, so both resume
                    // identically.
                    1, 2 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // Four values read from the session are packed into j, encoded as JSON
                        // with the default codec, and logged before they are written.
                        val session = receiver as com.moloco.sdk.internal.ilrd.k
                        val sessionId = session.c()
                        val sessionState = session.b()
                        val flag = session.f
                        val timestamp = session.d
                        val sessionData = com.moloco.sdk.internal.ilrd.j(sessionId, sessionState, flag, timestamp)
                        val json = JsonCodec.defaultInstance.encodeToString(com.moloco.sdk.internal.ilrd.j.Companion.serializer(), sessionData)
                        MolocoLogger.info("IlrdEventsRepository", "Storing current session: " + json)
                        val store = (argument as com.moloco.sdk.internal.ilrd.f).l
                        label = 1
                        // The JSON string is written under the key ilrd_session_store through the
                        // store held in the argument's field l.
                        if (store.b("ilrd_session_store", json, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // The log line is written before the task runs, so it appears even if the
                        // task fails.
                        MolocoLogger.info(
                            "IlrdScheduler",
                            "Task " + ((receiver as com.moloco.sdk.internal.ilrd.p).d as String?) + " invoked"
                        )
                        val task = argument as Function1<Any?, Any?>
                        label = 1
                        // The task receives this object as its continuation, so the task's own
                        // suspension or result decides when this body finishes.
                        if (task.invoke(this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            14 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // The argument is emitted into the receiver's field g. The body ends once
                        // that emit returns or resumes.
                        val events = (receiver as com.moloco.sdk.internal.ilrd.provider.c).g
                        val event = argument as com.moloco.sdk.internal.ilrd.m
                        label = 1
                        if (events.emit(event, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            15 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // The collector wraps the listener. label is set before collecting so that
                        // any resume lands in branch 1, which treats completion as unreachable.
                        val events = receiver as SharedEventFlow
                        val listener = argument as com.moloco.sdk.internal.publisher.t0
                        val collector = com.moloco.sdk.internal.publisher.r0(listener, 0)
                        label = 1
                        // The collect result is not checked, and this branch always yields the
                        // suspend marker. invoke reports suspension for this case as well.
                        events.collect(collector, this)
                        suspended
                    }
                    1 -> {
                        CoroutineSupport.throwOnFailure(result)
                        UnreachableCode.reached()
                        null
                    }
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            16 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        com.moloco.sdk.internal.services.bidtoken.y.d(
                            "[Thread: " + Thread.currentThread().name + "] Fetching token from server"
                        )
                        val service = receiver as com.moloco.sdk.internal.services.bidtoken.y
                        val recorder = argument as com.moloco.sdk.acm.recorder.c
                        val tokenSource = com.moloco.sdk.internal.services.bidtoken.f.b
                        label = 1
                        if (service.a(recorder, tokenSource, true, true, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                com.moloco.sdk.internal.services.bidtoken.y.d(
                    "[Thread: " + Thread.currentThread().name + "] Finished fetching token from server"
                )
                Unit
            }
            17 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // The state flow is the value create received, which case 18 supplies for
                        // each state. Its values go into the producer scope fixed at construction.
                        val states = receiver as StateFlow
                        val scope = argument as ProducerScope
                        val collector = com.moloco.sdk.internal.publisher.r0(scope, 1)
                        label = 1
                        if (states.collect(collector, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reaching this point after collect returns is treated as unreachable, which
                // matches invoke forcing a suspended result for case 17.
                UnreachableCode.reached()
                null
            }
            18 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        val scope = receiver as ProducerScope
                        val states = (argument as com.moloco.sdk.acm.eventprocessing.e).b as StateValueFlow
                        // The case 17 object holds the scope as its argument. collectLatest calls
                        // it with each state value, and create makes that value case 17's
                        // receiver, so each value must itself be a flow.
                        val task = SuspendTaskContinuation(scope, null, 17)
                        label = 1
                        if (FlowFunctions.collectLatest(states, task, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            19 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        val collector = receiver as FlowCollector
                        val file = argument as File
                        // The argument file is wrapped in d and emitted once into the collector
                        // that create received.
                        val fileEvent = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.d(file)
                        label = 1
                        if (collector.emit(fileEvent, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            20 -> {
                val stream = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        val scope = receiver as ProducerScope
                        // Three callbacks bound to the producer scope are stored on the stream
                        // before waiting, so the stream can send into the scope while this body is
                        // paused.
                        stream.c = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.a(scope, 0)
                        stream.d = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b(scope, 0)
                        stream.e = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b(scope, 1)
                        val onClose = com.moloco.sdk.acm.services.f(stream, 12)
                        label = 1
                        // onClose is built over the stream and passed to awaitClose along with the
                        // scope. The body continues to Unit only after awaitClose returns or
                        // resumes.
                        if (FlowFunctions.awaitClose(scope, onClose, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            21 -> {
                val activity = argument as MraidActivity
                val event: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d?
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // The event, which may be null, comes from create. It is saved in receiver
                        // so branch 1 can recover it after the emit resumes.
                        event = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d?
                        val events = MraidActivity.g
                        receiver = event
                        label = 1
                        if (events.emit(event, this) == suspended) return suspended
                    }
                    1 -> {
                        event = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d?
                        CoroutineSupport.throwOnFailure(result)
                    }
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Dispatch happens only after the emit completes. An a event invokes g.i; a c
                // event finishes the activity; the single value b.d sets e to true and then
                // finishes. A null or any other event does nothing more.
                if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.g.i.invoke()
                } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c) {
                    activity.finish()
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d) {
                    activity.e = true
                    activity.finish()
                }
                Unit
            }
            22 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        val events = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.p).f
                        val command = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.q
                        label = 1
                        if (events.emit(command, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            23 -> {
                val ad = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a
                val firstError: Any?
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        val displaying = ad.h
                        // The displaying state is set to true and logged before waiting, so the
                        // log shows the value just written.
                        displaying.updateState(null, true)
                        MolocoLogger.info("WebviewAd", "Ad show called, isAdDisplaying: " + (ad.h.value as Boolean))
                        val unrecoverableError = ad.e.unrecoverableError
                        val predicate = PredicateTask(2, 8, null)
                        label = 1
                        // The body waits here for the first value from unrecoverableError that
                        // PredicateTask case 8 accepts. A null match leaves the listener uncalled.
                        firstError = FlowFunctions.firstMatching(unrecoverableError, predicate, this)
                        if (firstError == suspended) return suspended
                    }
                    1 -> {
                        CoroutineSupport.throwOnFailure(result)
                        firstError = result
                    }
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val error = firstError as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f0?
                if (error != null) {
                    val listener = argument as com.moloco.sdk.acm.http.f
                    MolocoLogger.error("WebviewAd", "Ad show error: " + error)
                    // Each error found is both logged and passed to the listener from construction
                    // through its method a.
                    listener.a(error)
                }
                Unit
            }
            24 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        label = 1
                        // The 1500 ms delay always comes first. Label 2 marks the wait inside g.a,
                        // and resuming there simply returns Unit.
                        if (CoroutineSupport.delay(1500L, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    2 -> {
                        CoroutineSupport.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val renderer = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.g
                val adData = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.a
                label = 2
                // g.a receives the renderer and ad data fixed at construction only after the delay
                // has finished.
                if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.g.a(renderer, adData, this) == suspended) return suspended
                Unit
            }
            25 -> {
                val client = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.k
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // back off one more second per reload attempt
                        val backoff = client.k * 1000L + 1000L
                        label = 1
                        if (CoroutineSupport.delay(backoff, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // If client.e became true during the wait, nothing is reloaded. Otherwise o and m,
                // when set, are cancelled first, then the WebView from the argument reloads and
                // the attempt count is logged.
                if (client.e.value as Boolean) {
                    MolocoLogger.info("TemplateWebViewClientImpl", "Skip reload; content already loaded after backoff")
                } else {
                    client.o?.cancel(null)
                    client.m?.cancel(null)
                    (argument as WebView).reload()
                    MolocoLogger.info("TemplateWebViewClientImpl", "Reload attempt: " + client.k)
                }
                Unit
            }
            26 -> {
                val handler = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.b
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        val checker = handler.a
                        val input = argument as String
                        val events = handler.c
                        // label is set to 1 on both paths. A path that does not suspend still
                        // falls through to Unit.
                        label = 1
                        var emitResult: Any?
                        if (checker.a.a(input) && events != null) {
                            emitResult = Unit
                            val emitted = events.emit(emitResult, this)
                            if (emitted == suspended) {
                                emitResult = emitted
                            }
                        } else {
                            emitResult = Unit
                        }
                        if (emitResult == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            27 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        // The argument event is emitted into field c of the receiver, a g. The
                        // body ends once the emit returns or resumes.
                        val events = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.g).c
                        val event = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.f
                        label = 1
                        if (events.emit(event, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            28 -> {
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        val state = receiver as State<*>
                        // The state is read through snapshotFlow with q case 0, then passed
                        // through o case 1 and OperatorFlow case 2. The result is collected into
                        // the target state through r0 case 4.
                        val flow = snapshotFlow(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q(state, 0))
                        val mapped = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.o(flow, 1)
                        val filtered = OperatorFlow(mapped, 2)
                        val target = argument as MutableState<*>
                        val collector = com.moloco.sdk.internal.publisher.r0(target, 4)
                        label = 1
                        if (filtered.collect(collector, this) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            else -> {
                // Any case index not matched above, such as 29 or a negative value, runs this
                // body.
                when (label) {
                    0 -> {
                        CoroutineSupport.throwOnFailure(result)
                        val state = receiver as State<*>
                        // This path differs from case 28: it uses q case 1, skips the o and
                        // OperatorFlow steps, and wraps r0 case 6 in n case 2.
                        val flow = snapshotFlow(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.q(state, 1))
                        val target = argument as State<*>
                        val collector = com.moloco.sdk.internal.publisher.r0(target, 6)
                        label = 1
                        val collected = flow.collect(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n(collector, 2), this)
                        // The inner expression turns any non-suspended result into Unit, so only
                        // the suspend marker returns early.
                        if ((if (collected != suspended) Unit else collected) == suspended) return suspended
                    }
                    1 -> CoroutineSupport.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
        }
    }
}
