/*
 * Drives the app's sensor calibration screens under Robolectric, with every test starting on the
 * hub that setup reaches. Readings reach the screens as events handed to the shadow sensor
 * manager's listeners. Screens are opened with button clicks or through the hub's
 * navigateToCalibration. Results are read back from the sensors table. Results are written off the
 * main thread, so each step advances the main looper, and waitFor polls until the wanted
 * destination shows. All helpers use the activity built in startOnTheHub.
 */
package com.utils.antivirustoolkit

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSensor
import unnamed.SensorType
import unnamed.ViewModelFactories
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/** Sensor calibration from a later start (dashboard → hub), with readings fed through the sensor shadows. */
@RunWith(RobolectricTestRunner::class)
class SensorCalibrationTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This SensorManager is Robolectric's, so it has only the sensors that startOnTheHub
     * registers, and its listeners get events only through send.
     */
    private val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private lateinit var activity: MainActivity

    @Before
    fun startOnTheHub() {
        // Gives Robolectric a shared-storage directory, since it has none by default.
        ShadowEnvironment.addExternalDir("storage")
        // FIRST_START off and FIRST_CALIBRATION on make the app go to the calibration hub, as the
        // wait below asserts. The values are committed before the activity is built, so it reads
        // them.
        context.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).edit()
            .putBoolean("FIRST_START", false).putBoolean("FIRST_CALIBRATION", true).commit()
        // send looks up each sensor by type, so a type missing from this list has no sensor to
        // deliver for.
        for (type in intArrayOf(Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_GRAVITY, Sensor.TYPE_ACCELEROMETER,
                Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_LIGHT, Sensor.TYPE_PROXIMITY, Sensor.TYPE_STEP_DETECTOR))
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The hub's rows load asynchronously, so setup waits until the list holds seven of them
        // before any test taps one.
        waitFor(R.id.sensorCalibrationFragment) { list().adapter?.itemCount == 7 }
    }

    /**
     * Reads the current destination of the nav host's controller; the !! fails the test if no
     * destination is set.
     */
    private fun dest() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .navController.currentDestination!!.id

    private fun list() = activity.findViewById<RecyclerView>(R.id.sensorList)

    /**
     * Each step moves the main looper's clock on by 250 ms and runs whatever falls due, so the
     * default of 4 gives the app one simulated second.
     */
    private fun idle(steps: Int = 4) = repeat(steps) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }

    /** Lets the app run (the results are stored on IO threads) until [destination] shows and [ready] holds. */
    private fun waitFor(destination: Int, ready: () -> Boolean = { true }) {
        // Allows up to 200 rounds, each 250 ms of simulated time plus a 20 ms real sleep, which is
        // about 50 s of app time for IO-thread writes and their posted results to land.
        for (i in 0 until 200) {
            idle(1)
            if (dest() == destination && ready()) return
            Thread.sleep(20)
        }
        // Runs only when the rounds run out. Comparing resource entry names instead of ids makes
        // the failure readable, for example "expected calibrationSuccessFragment but was
        // calibrationCompassFragment".
        assertEquals(activity.resources.getResourceEntryName(destination), activity.resources.getResourceEntryName(dest()))
    }

    /**
     * Clicks the view with that id and lets one simulated second pass; an id with no view in the
     * activity fails on a null view.
     */
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun send(type: Int, vararg values: Float) {
        // Finds the shadow sensor that startOnTheHub added for this type.
        val sensor = sensors.getDefaultSensor(type)
        // Only listeners registered for this sensor get the event. Its values follow the order the
        // sensor type defines, such as x, y, z for acceleration.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build(), sensor)
        // One 250 ms step runs the work the reading posts before the next reading arrives.
        idle(1)
    }

    /** The stored result of [type]: isOk, or null when it was never stored. */
    private fun stored(type: SensorType): Boolean? = Executors.newSingleThreadExecutor().submit<Boolean?> {
        ViewModelFactories.repository(context).database.query("SELECT isOk, lastFixed FROM sensors WHERE sensor = ?", arrayOf(type.name))
            .use { if (it.moveToFirst() && it.getLong(1) > 0) it.getInt(0) == 1 else null }
    }.get()

    /** A passed sensor shows the success screen, whose Next opens the next pending sensor. */
    private fun passedThenNext(type: SensorType, next: Int) {
        waitFor(R.id.calibrationSuccessFragment)
        // Reaching the success screen alone proves no pass, since a skipped sensor reaches it too,
        // so the stored true is checked as well.
        assertEquals(true, stored(type))
        click(R.id.actionButton)
        assertEquals(next, dest())
    }

    /**
     * The primary navigation fragment of the nav host's child manager is the fragment of the
     * current destination.
     */
    private fun screen() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    private fun tapRow(type: SensorType) {
        // The cast fails unless the hub is showing, so callers must be back on it first.
        val hub = screen() as SensorCalibrationFragment
        // Goes straight to navigateToCalibration with the hub's loaded row for the type, or with a
        // blank model (false and two zeros) when there is none. The !! needs the hub's list to
        // have loaded.
        hub.navigateToCalibration(hub.viewModel.sensors.value!!.firstOrNull { it.sensor == type.name } ?: SensorModel(type.name, false, 0L, 0L))
        idle()
    }

    /** The stored sensors of a device that holds the step count (the hub lists no STEP row). */
    private fun storeStepRow() = Executors.newSingleThreadExecutor().submit {
        ViewModelFactories.repository(context).database.sensorDao().insertAll(listOf(SensorModel(SensorType.STEP.name, false, 0L, 0L)))
    }.get()

    /**
     * The cast fails on any player other than an ExoPlayer, which is needed to read isReleased and
     * playWhenReady.
     */
    private fun video() = activity.findViewById<PlayerView>(R.id.playerView).player as ExoPlayer

    private fun back() {
        // Goes through the dispatcher, so any back callback that a screen registered gets the
        // press.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    private fun touch(view: View) {
        val time = SystemClock.uptimeMillis()
        // All three events share one time and the point (100, 200), which makes a tap without
        // movement; the first test reads one touch per such gesture.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, 200f, 0))
        idle(1)
    }

    @Test
    fun calibrateRunsEverySensorThroughItsSuccessScreenToTheSummary() {
        // On the hub, actionButton starts the run at the accelerometer; each later screen follows
        // the previous one's success screen.
        click(R.id.actionButton)
        assertEquals(R.id.calibrationAccelerometerFragment, dest())
        // Three readings of 15 m/s² along x pass. The next test shows that five readings of 5 do
        // not pass, while three of 13 do.
        repeat(3) { send(Sensor.TYPE_LINEAR_ACCELERATION, 15f, 0f, 0f) }
        passedThenNext(SensorType.ACCELEROMETER, R.id.calibrationGyroscopeFragment)
        // Gravity of 9.81 m/s² along z alone means a flat phone, which passes; compare the
        // 40-degree tilt in the next test.
        send(Sensor.TYPE_GRAVITY, 0f, 0f, 9.81f)
        passedThenNext(SensorType.GYROSCOPE, R.id.calibrationCompassFragment)
        // Flat, its top to the east.
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        // An x of −30 puts magnetic north off the phone's left edge, so the top (+y) points east;
        // the −40 is the field's part along z.
        send(Sensor.TYPE_MAGNETIC_FIELD, -30f, 0f, -40f)
        // The readings alone do not end the compass step; the success screen is awaited only after
        // this press.
        click(R.id.actionButton)
        passedThenNext(SensorType.COMPASS, R.id.calibartionLightFragment)
        // Five readings swinging between 100 and 0 lux pass; swings of 5 to 8 lux in the next test
        // store nothing.
        for (lux in floatArrayOf(100f, 0f, 100f, 0f, 100f)) send(Sensor.TYPE_LIGHT, lux)
        passedThenNext(SensorType.LIGHT, R.id.calibrationProxomityFragment)
        // Near (0) followed by far (10) passes; the row test shows that near alone stores nothing.
        send(Sensor.TYPE_PROXIMITY, 0f)
        send(Sensor.TYPE_PROXIMITY, 10f)
        passedThenNext(SensorType.PROXIMITY, R.id.calibrationTouchScreenFragment)
        touch(activity.findViewById(R.id.touchView))
        // One DOWN-MOVE-UP gesture counts as one touch.
        assertEquals(activity.getString(R.string.touch_count, 1), activity.findViewById<TextView>(R.id.touchCount).text.toString())
        click(R.id.acceptButton)
        passedThenNext(SensorType.TOUCHSCREEN, R.id.calibrationPixelFragment)
        // firstButton answers the pixel check as passing (stored true below); secondButton stores
        // false, as the pixel test shows.
        click(R.id.firstButton)
        // The pixel check is the last one, so its answer leads to the summary and not to a success
        // screen.
        waitFor(R.id.successLastFragment)
        assertEquals(true, stored(SensorType.PIXEL))
        assertEquals(7, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    /** Skip stores nothing; weak readings pass nothing; a tilted phone or a wrong heading fails and leads straight to the next sensor. */
    @Test
    fun eachSensorPassesOnlyOnItsRule() {
        click(R.id.actionButton)
        // closeButton skips the accelerometer: a success screen still shows, but nothing is
        // stored.
        click(R.id.closeButton)
        waitFor(R.id.calibrationSuccessFragment)
        // The skipped sensor is still pending, so Next reopens the accelerometer.
        click(R.id.actionButton)
        assertEquals(R.id.calibrationAccelerometerFragment, dest())
        // Five readings of 5 m/s² leave the screen open and the row unstored.
        repeat(5) { send(Sensor.TYPE_LINEAR_ACCELERATION, 5f, 0f, 0f) }
        assertEquals(R.id.calibrationAccelerometerFragment, dest())
        assertNull(stored(SensorType.ACCELEROMETER))
        // Three readings of 13 along y pass, so an axis other than x counts too.
        repeat(3) { send(Sensor.TYPE_LINEAR_ACCELERATION, 0f, 13f, 0f) }
        passedThenNext(SensorType.ACCELEROMETER, R.id.calibrationGyroscopeFragment)
        // Tilted 40 degrees.
        send(Sensor.TYPE_GRAVITY, 0f, 6.3f, 7.5f)
        // atan(6.3 / 7.5) is 40.0° from flat. The gyroscope fails and the run goes straight to the
        // compass with no success screen.
        waitFor(R.id.calibrationCompassFragment)
        assertEquals(false, stored(SensorType.GYROSCOPE))
        // Its top to the north.
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        // The same field as in the east case, turned onto +y, puts north along the top; this
        // heading stores false.
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -40f)
        click(R.id.actionButton)
        waitFor(R.id.calibartionLightFragment)
        assertEquals(false, stored(SensorType.COMPASS))
        // Small changes of light are no hand.
        for (lux in floatArrayOf(100f, 105f, 100f, 108f, 100f)) send(Sensor.TYPE_LIGHT, lux)
        assertNull(stored(SensorType.LIGHT))
        // continueButton ends the light step by hand, and the sensor is stored as passed.
        click(R.id.continueButton)
        passedThenNext(SensorType.LIGHT, R.id.calibrationProxomityFragment)
    }

    /** Each screen's guide video is released once the screen is left; a screen shown again plays a new one. */
    @Test
    fun guideVideoIsReleasedWhenItsScreenIsLeftAndPlaysAgainOnReturn() {
        click(R.id.actionButton)
        // Keeps the accelerometer screen's player so it can be checked after the screen is left.
        val shake = video()
        click(R.id.closeButton)
        waitFor(R.id.calibrationSuccessFragment)
        assertTrue(shake.isReleased)
        // Back from the success screen reopens the accelerometer with a new player that is set to
        // play.
        back()
        assertEquals(R.id.calibrationAccelerometerFragment, dest())
        assertTrue(video().playWhenReady && !video().isReleased)
        back()
        storeStepRow()
        for (type in listOf(SensorType.GYROSCOPE, SensorType.LIGHT, SensorType.PROXIMITY, SensorType.STEP)) {
            tapRow(type)
            val guide = video()
            back()
            // The type's name is the failure message, telling which screen kept its player.
            assertTrue(type.name, guide.isReleased)
        }
    }

    /** A reading that comes before the sensor's stored row has loaded is stored once the row loads. */
    @Test
    fun gyroscopeReadingBeforeItsRowLoadsIsNotLost() {
        val loading = CountDownLatch(1)
        // The four tasks block on the latch and fill every thread of the IO executor, which the
        // default task executor sizes at four, so any work queued there after them waits.
        repeat(4) { ArchTaskExecutor.getIOThreadExecutor().execute { loading.await() } }
        tapRow(SensorType.GYROSCOPE)
        // This reading arrives while the queued IO work is still held back.
        send(Sensor.TYPE_GRAVITY, 0f, 0f, 9.81f)
        // Opening the latch lets the held work run, and the earlier reading must still end up
        // stored.
        loading.countDown()
        // Opened from its row, the gyroscope ends on the last success screen instead of moving on.
        waitFor(R.id.successLastFragment)
        assertEquals(true, stored(SensorType.GYROSCOPE))
    }

    /** A sensor opened from its row is calibrated alone; Close goes back to the hub. */
    @Test
    fun proximityFromItsRowClosesOrPassesAlone() {
        tapRow(SensorType.PROXIMITY)
        assertEquals(R.id.calibrationProxomityFragment, dest())
        // On a screen opened from its row, btnClose returns to the hub.
        click(R.id.btnClose)
        assertEquals(R.id.sensorCalibrationFragment, dest())
        tapRow(SensorType.PROXIMITY)
        send(Sensor.TYPE_PROXIMITY, 0f)
        assertNull(stored(SensorType.PROXIMITY))
        send(Sensor.TYPE_PROXIMITY, 10f)
        waitFor(R.id.successLastFragment)
        assertEquals(true, stored(SensorType.PROXIMITY))
    }

    /** The step count (on a device whose stored sensors hold it; the hub lists no STEP row) asks for ACTIVITY_RECOGNITION; five steps pass. */
    @Test
    fun stepCountsFiveStepsOnceActivityRecognitionIsGranted() {
        storeStepRow()
        tapRow(SensorType.STEP)
        assertEquals(R.id.calibrationStepFragment, dest())
        // Opening the step screen asks for ACTIVITY_RECOGNITION; the shadow records the request
        // without answering it.
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        idle(24)
        // Four step events store nothing; the fifth one passes.
        repeat(4) { send(Sensor.TYPE_STEP_DETECTOR, 1f) }
        assertNull(stored(SensorType.STEP))
        send(Sensor.TYPE_STEP_DETECTOR, 1f)
        waitFor(R.id.successLastFragment)
        assertEquals(true, stored(SensorType.STEP))
    }

    /** "Dead pixels found" stores a failure; the colours cycle meanwhile. */
    @Test
    fun pixelAnswerDeadPixelsStoresFailure() {
        tapRow(SensorType.PIXEL)
        assertEquals(R.id.calibrationPixelFragment, dest())
        // secondButton is the answer that dead pixels were found.
        click(R.id.secondButton)
        waitFor(R.id.successLastFragment)
        assertEquals(false, stored(SensorType.PIXEL))
    }

    /** Touches are counted until Reset; Accept stores the screen as working. */
    @Test
    fun touchScreenCountsTouchesResetsAndAccepts() {
        tapRow(SensorType.TOUCHSCREEN)
        val view = activity.findViewById<View>(R.id.touchView)
        touch(view)
        touch(view)
        assertEquals(activity.getString(R.string.touch_count, 2), activity.findViewById<TextView>(R.id.touchCount).text.toString())
        (screen() as CalibrationTouchScreenFragment).binding.resetButton.performClick()
        idle()
        assertEquals(activity.getString(R.string.touch_count, 0), activity.findViewById<TextView>(R.id.touchCount).text.toString())
        // Accept stores the screen as working even after a reset back to zero touches.
        click(R.id.acceptButton)
        waitFor(R.id.successLastFragment)
        assertEquals(true, stored(SensorType.TOUCHSCREEN))
    }

    /** Back from the light or touch screen clears its view model, which then follows its stored row no more. */
    @Test
    fun leftLightAndTouchScreensFollowTheirRowsNoMore() {
        for (type in listOf(SensorType.LIGHT, SensorType.TOUCHSCREEN)) {
            tapRow(type)
            // Takes the LiveData that each screen fills from its stored row: currentItem for
            // light, currentTouch for the touch screen.
            val row = when (val screen = screen()) {
                is CalibrationLightFragment -> screen.viewModel.currentItem
                else -> (screen as CalibrationTouchScreenFragment).viewModel.currentTouch
            }
            // dest() here is the screen just opened, so this only waits until its row has loaded.
            waitFor(dest()) { row.value != null }
            val shown = row.value
            // Presses back without idling; waitFor then runs the looper until the hub shows.
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor(R.id.sensorCalibrationFragment)
            // Writes a passed row (true, 1, 1) for the type, which would change the value of a
            // view model still observing it.
            Executors.newSingleThreadExecutor().submit {
                ViewModelFactories.repository(context).database.sensorDao().insertAll(listOf(SensorModel(type.name, true, 1L, 1L)))
            }.get()
            // Ten rounds of 250 ms simulated time and a 20 ms real sleep give the write time to
            // reach any observer.
            repeat(10) { idle(1); Thread.sleep(20) }
            assertEquals(shown, row.value)
        }
    }
}
