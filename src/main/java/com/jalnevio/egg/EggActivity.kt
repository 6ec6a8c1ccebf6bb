/*
 * Runs the main egg screen: each tap lowers a shared life counter held in EggStats, and when it
 * reaches zero the egg is replaced, the boost flags are cleared and the wheel screen opens.
 * onCreate reads life, egg types, coins, eggs and boost flags from the "store" preferences. It
 * then starts two self-rescheduling timer chains: one adds one life every two seconds up to 25000,
 * and one subtracts ten every four seconds while the laser flag is set. Every life change goes
 * through onEggTapped, which saves life and types back to preferences and redraws the egg from the
 * fraction of life left, while taps may also pay a coin on a random roll.
 */
package com.jalnevio.egg

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.adapter.EggStats
import b.b.k.v
import c.c.b.a.a.d_2
import c.c.b.a.a.u.b_2
import com.google.android.gms.ads.AdView
import java.util.Timer
import java.util.TimerTask

/**
 * Egg types live both in fields and in preferences; the tap, timer and reward logic sits in local
 * functions of onCreate that capture its views and its preferences object.
 */
class EggActivity : AppCompatActivity() {

    /**
     * Reassigned from loadRewardedAd near the end of onCreate and again each time a watched ad is
     * closed; the reward button reads whichever object it holds at tap time.
     */
    lateinit var rewardedAd: b_2

    var isActive = false

    /**
     * Colour of the current egg: 1 green, 2 blue, 3 red, as chosen in updateEggImage; any other
     * value leaves the egg's background unchanged.
     */
    var eggType = 1
    /**
     * Colour queued for the next egg, drawn from 1..3 whenever an egg is finished and shown by the
     * small preview egg.
     */
    var nextEggType = 1

    /** The screen's sounds, released when it is destroyed. */
    private lateinit var sounds: Array<MediaPlayer>

    /** The egg screen and its popup label, which HidePopupTask hides on the UI thread. */
    class PopupTextSetter(@JvmField val eggActivity: EggActivity, @JvmField val lPopup: TextView)

    /**
     * Back presses go to BackPressHandler and super.onBackPressed is never called here, so the
     * default back handling does not run.
     */
    override fun onBackPressed() {
        BackPressHandler.handle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_egg)

        // All persisted game state is read from and written to this one private preferences file.
        val sharedPreferences = getSharedPreferences("store", Context.MODE_PRIVATE)
        // Both types default to 1, the green egg, when nothing has been saved yet.
        eggType = sharedPreferences.getInt("eggType", 1)
        nextEggType = sharedPreferences.getInt("nextEggType", 1)

        val egg = findViewById<Button>(R.id.egg)
        val eggSmall = findViewById<ImageView>(R.id.eggSmall)

        // The small egg previews the queued type, at start and after each finished egg.
        fun showNextEggType()
        {
            // Values outside 1..3 match no branch and leave the preview as it was.
            when (nextEggType)
            {
                1 -> eggSmall.background = ContextCompat.getDrawable(applicationContext, R.drawable.ic_egg_cracked_green_00)
                2 -> eggSmall.background = ContextCompat.getDrawable(applicationContext, R.drawable.ic_egg_cracked_blue_00)
                3 -> eggSmall.background = ContextCompat.getDrawable(applicationContext, R.drawable.ic_egg_cracked_red_00)
            }
        }

        showNextEggType()
        val confetti = findViewById<Button>(R.id.confetti)
        val bottomBanner = findViewById<AdView>(R.id.bottomBanner)

        val coins = findViewById<TextView>(R.id.coinsLabel)
        val eggs = findViewById<TextView>(R.id.eggsLabel)

        val adReward = findViewById<Button>(R.id.adReward)
        val market = findViewById<Button>(R.id.market)
        val bPlayerAccount = findViewById<Button>(R.id.bPlayerAccount)
        val laserBeam = findViewById<ImageView>(R.id.laserBeam)
        val gift = findViewById<Button>(R.id.gift)

        val popup = findViewById<TextView>(R.id.popup)
        popup.visibility = View.GONE

        // Both players are kept in sounds so that onDestroy can release them.
        val cashOutSound = MediaPlayer.create(this, R.raw.coins_sound2)
        val eggTapSound = MediaPlayer.create(this, R.raw.egg_tap)
        sounds = arrayOf(cashOutSound, eggTapSound)

        // The music player belongs to EggStats rather than to this screen; onPause and onStop
        // pause it and onResume starts it again.
        EggStats.musicPlayer.start()

        confetti.visibility = View.VISIBLE
        val fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade)
        confetti.startAnimation(fadeAnimation)
        confetti.visibility = View.GONE

        v.a(this, NoOpConsentListener)
        bottomBanner.a(d_2.a().a())
        rewardedAd = b_2(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")

        val beamAnimation = AnimationUtils.loadAnimation(this, R.anim.beam)

        // Beam grafiğini sürekli göster
        if (sharedPreferences.getBoolean("laserStatus", false))
        {
            // The beam shows and animates only while laserStatus is set; onResume runs the same
            // check, so a flag changed while this screen was hidden takes effect on return.
            runOnUiThread {
                laserBeam.visibility = View.VISIBLE
                laserBeam.startAnimation(beamAnimation) // Animasyonu başlat
            }
        }
        else
        {
            runOnUiThread {
                laserBeam.clearAnimation() // Animasyonu durdur
                laserBeam.visibility = View.GONE // Görünürlüğü kapat
            }
        }

        // Picks one of six crack stages from the fraction of life left out of 25000, testing
        // thresholds from the top down. Example: eggLife 9000 gives step 0.36, which fails 0.8,
        // 0.6 and 0.4 but passes 0.3, so stage 03 is shown; any step from 0 up to just under 0.2
        // shows stage 05.
        fun updateEggImage ()
        {
            // Float division keeps the fraction; integer division would give 0 for every life
            // below 25000 and always show the last stage.
            val step: Float = EggStats.eggLife / 25000.0f

            // The three branches differ only in the colour of their drawables.
            when (eggType)
            {
                1 ->
                {
                    val eggDrawables = intArrayOf(
                        R.drawable.ic_egg_cracked_green_00,
                        R.drawable.ic_egg_cracked_green_01,
                        R.drawable.ic_egg_cracked_green_02,
                        R.drawable.ic_egg_cracked_green_03,
                        R.drawable.ic_egg_cracked_green_04,
                        R.drawable.ic_egg_cracked_green_05
                    )

                    when
                    {
                        step >= 0.8 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[0])
                        step >= 0.6 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[1])
                        step >= 0.4 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[2])
                        step >= 0.3 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[3])
                        step >= 0.2 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[4])
                        // A negative eggLife matches no branch, so the previous background stays
                        // until the value is reset.
                        step >= 0 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[5])
                    }
                }

                2 ->
                {
                    val eggDrawables = intArrayOf(
                        R.drawable.ic_egg_cracked_blue_00,
                        R.drawable.ic_egg_cracked_blue_01,
                        R.drawable.ic_egg_cracked_blue_02,
                        R.drawable.ic_egg_cracked_blue_03,
                        R.drawable.ic_egg_cracked_blue_04,
                        R.drawable.ic_egg_cracked_blue_05
                    )

                    when
                    {
                        step >= 0.8 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[0])
                        step >= 0.6 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[1])
                        step >= 0.4 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[2])
                        step >= 0.3 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[3])
                        step >= 0.2 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[4])
                        step >= 0 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[5])
                    }
                }

                3 ->
                {
                    val eggDrawables = intArrayOf(
                        R.drawable.ic_egg_cracked_red_00,
                        R.drawable.ic_egg_cracked_red_01,
                        R.drawable.ic_egg_cracked_red_02,
                        R.drawable.ic_egg_cracked_red_03,
                        R.drawable.ic_egg_cracked_red_04,
                        R.drawable.ic_egg_cracked_red_05
                    )

                    when
                    {
                        step >= 0.8 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[0])
                        step >= 0.6 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[1])
                        step >= 0.4 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[2])
                        step >= 0.3 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[3])
                        step >= 0.2 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[4])
                        step >= 0 -> egg.background = ContextCompat.getDrawable(applicationContext, eggDrawables[5])
                    }
                }
            }
        }

        updateEggImage()

        // amount is added to the remaining life, so taps pass a negative amount and regeneration
        // passes +1.
        fun onEggTapped(amount: Int)
        {
            // eggLife is shared in EggStats, so taps and both timer chains all change the same
            // counter.
            EggStats.eggLife += amount

            // Reaching zero or below, for instance a potion tap of -5 at life 3, ends the egg:
            // life returns to 25000 and both multipliers return to 1.
            if (EggStats.eggLife <= 0)
            {
                EggStats.eggLife = 25000
                EggStats.eggsMultiplier = 1
                EggStats.coinsMultiplier = 1

                // The queued colour becomes current before a new one is drawn, so the preview
                // always shows the egg that comes after the current one.
                eggType = nextEggType
                nextEggType = (1..3).random()

                showNextEggType()

                updateEggImage()

                // Clearing laserStatus also stops laser damage, because applyLaserDamage reads the
                // flag on each run; the beam view itself is refreshed from this flag in onResume.
                sharedPreferences.edit().putBoolean("laserStatus", false).apply()
                sharedPreferences.edit().putBoolean("potionStatus", false).apply()
                sharedPreferences.edit().putBoolean("cloverStatus", false).apply()

                val fortuneIntent = Intent(this, WheelActivity::class.java)
                startActivity(fortuneIntent)
            }

            // Life and both types are saved on every call, including each +1 regeneration step, so
            // a restart resumes from the same values.
            sharedPreferences.edit().putInt("eggLife", EggStats.eggLife).apply()
            sharedPreferences.edit().putInt("eggType", eggType).apply()
            sharedPreferences.edit().putInt("nextEggType", nextEggType).apply()

            // The egg button's text shows the remaining life as a number.
            egg.text = EggStats.eggLife.toString()
            updateEggImage()
        }

        //Timeout
        fun regenerateLife()
        {
            // The chain ends once this activity is destroyed, so a closed or recreated screen
            // stops changing the shared life.
            if (isDestroyed) return

            // Regeneration stops at 25000, so a full egg is left unchanged.
            if (EggStats.eggLife < 25000)
            {
                onEggTapped(1)
            }

            // Each run schedules the next one on a new Timer, so the chain repeats for as long as
            // this activity lives.
            Timer().schedule(object : TimerTask() {
                // TimerTask.run executes on the Timer's own thread, so the next step is posted to
                // the UI thread before any view is touched.
                override fun run() {
                    // Bu kod bloğu periyodik olarak çalışacak
                    runOnUiThread {
                        // UI güncellemeleri burada yapılır
                        regenerateLife()
                    }
                }
            }, (1000 * 2).toLong()) // Periyoduna göre belirle
        }

        fun playConfetti(roll: Int)
        {
            // With roll drawn from 0..30, coinsMultiplier 1 pays on values 0 to 3, which is
            // 4 of 31 taps; the clover's 2 raises this to 0 to 6, which is 7 of 31.
            if (roll <= EggStats.coinsMultiplier * 3)
            {
                // Hides the confetti 750 ms later; the hide is posted to the UI thread because the
                // task runs on the Timer thread.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        // Bu kod bloğu periyodik olarak çalışacak
                        runOnUiThread {
                            // UI güncellemeleri burada yapılır
                            confetti.visibility = View.GONE
                        }
                    }
                }, (1000 * 0.75).toLong()) // Periyoduna göre belirle

                cashOutSound.start()
                confetti.visibility = View.VISIBLE
                val fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade)
                confetti.startAnimation(fadeAnimation)

                // Each paying tap adds exactly one coin; addCoins also receives the preferences
                // and the coin label.
                EggStats.addCoins(1, sharedPreferences, coins, this)
            }
        }


        //Laser
        fun applyLaserDamage()
        {
            // Like regeneration, the laser chain ends with this activity.
            if (isDestroyed) return

            // After its first call this function runs on a Timer thread, so the life change is
            // posted to the UI thread. With regeneration adding 2 life per 4 seconds, an active
            // laser costs a net 8 life per 4 seconds.
            if (sharedPreferences.getBoolean("laserStatus", false))
            {
                runOnUiThread {
                    onEggTapped(-10)
                }
            }

            // The next run is scheduled straight from the Timer thread; only the life change above
            // goes through the UI thread.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    // Bu kod bloğu periyodik olarak çalışacak
                    applyLaserDamage()
                }
            }, (1000 * 4).toLong()) // Periyoduna göre belirle
        }

        // State
        EggStats.eggLife = sharedPreferences.getInt("eggLife", 25000)
        egg.text = EggStats.eggLife.toString()

        // Coins and eggs are copied into EggStats, and onResume later redraws both labels from
        // these EggStats values.
        EggStats.coins = sharedPreferences.getInt("coinsAmount", 0)
        coins.text = EggStats.coins.toString()

        EggStats.eggs = sharedPreferences.getInt("eggsAmount", 0)
        eggs.text = EggStats.eggs.toString()

        // İlk çağrı
        regenerateLife()

        // İlk çağrı
        applyLaserDamage()

        // Potion
        if (sharedPreferences.getBoolean("potionStatus", false))
        {
            // With the potion, each tap passes -5 to onEggTapped instead of -1, until the egg ends
            // and the multiplier returns to 1.
            EggStats.eggsMultiplier = 5
        }

        // Clover
        if (sharedPreferences.getBoolean("cloverStatus", false))
        {
            // With the clover, the confetti threshold in playConfetti doubles from 3 to 6.
            EggStats.coinsMultiplier = 2
        }

        fun updatePopupState(alertText: String)
        {
            popup.text = alertText
            popup.visibility = View.VISIBLE

            // 3 saniyelik timer
            val timer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    popup.visibility = View.GONE
                }
            }
            // Timer'ı başlat
            timer.start()
        }

        // Reklam yükleyici ve geri çağırma fonksiyonu
        fun loadRewardedAd() : b_2
        {
            // A new object is built on every call, so each reload after a closed ad starts from a
            // fresh instance.
            val rewardedAdLoader: b_2 = b_2(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")

            // AdMob AdLoader'ı başlatırken geri çağırma fonksiyonunu belirle
            val adRequest = d_2.a().a()
            // Both overrides in this callback object are empty, so nothing in this screen reacts
            // when they are called.
            rewardedAdLoader.a.a(adRequest.a, object : c.c.b.a.a.u.d_2() {
                override fun a() {
                }

                override fun a(errorCode: Int) {
                }

            })

            return rewardedAdLoader
        }

        // This replaces the object assigned earlier in onCreate, so the reward button works with
        // the one returned by loadRewardedAd.
        rewardedAd = loadRewardedAd()

        // Each tap vibrates briefly, plays the tap sound and bounce, then removes eggsMultiplier
        // life and rolls for a coin.
        egg.setOnClickListener {

            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            // VibrationEffect exists only from API 26, so on older devices taps run without
            // vibration.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        10,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            }

            eggTapSound.start()

            val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.bounce)
            egg.startAnimation(animation)

            onEggTapped(EggStats.eggsMultiplier * -1)

            // The range is inclusive, so the roll covers 31 values, 0 through 30.
            val roll = (0..30).random()

            playConfetti(roll)
        }

        gift.setOnClickListener {
            val prizeIntent = Intent(this, PrizeActivity::class.java)
            startActivity(prizeIntent)
        }

        market.setOnClickListener {
            val shopIntent = Intent(this, ShopActivity::class.java)
            startActivity(shopIntent)
        }

        bPlayerAccount.setOnClickListener {
            val accountIntent = Intent(this, AccountActivity::class.java)
            startActivity(accountIntent)
        }

        adReward.setOnClickListener {
            // When this check is false the tap does nothing, and no callback is created.
            if(rewardedAd.a.a())
            {
                val rewardedAdCallback: c.c.b.a.a.u.c_2 = object : c.c.b.a.a.u.c_2() {
                    override fun a(code: Int) {
                    }

                    // The watched ad pays its reward in coins.
                    override fun a(reward: c.c.b.a.a.u.a) {
                        EggStats.addCoins(reward.a(), sharedPreferences, coins, this@EggActivity)
                    }

                    // A closed ad is replaced by a newly loaded one, so the button pays again.
                    override fun a() {
                        rewardedAd = loadRewardedAd()
                    }
                }

                rewardedAd.a.a(this, rewardedAdCallback)
            }
        }

    }

    /**
     * Coins and eggs are redrawn from EggStats each time the screen returns to the foreground,
     * picking up changes made while it was hidden.
     */
    override fun onResume()
    {
        super.onResume()

        EggStats.musicPlayer.start()

        val eggs = findViewById<TextView>(R.id.eggsLabel)
        val coins = findViewById<TextView>(R.id.coinsLabel)

        eggs.text = EggStats.eggs.toString()
        coins.text = EggStats.coins.toString()

        val sharedPreferences = getSharedPreferences("store", Context.MODE_PRIVATE)

        val beamAnimation = AnimationUtils.loadAnimation(this, R.anim.beam)
        val laserBeam = findViewById<ImageView>(R.id.laserBeam)

        // Beam grafiğini sürekli göster
        if (sharedPreferences.getBoolean("laserStatus", false))
        {
            runOnUiThread {
                laserBeam.visibility = View.VISIBLE
                laserBeam.startAnimation(beamAnimation) // Animasyonu başlat
            }
        }
        else
        {
            runOnUiThread {
                laserBeam.clearAnimation() // Animasyonu durdur
                laserBeam.visibility = View.GONE // Görünürlüğü kapat
            }
        }
    }

    override fun onPause()
    {
        super.onPause()

        // Music pauses whenever the screen leaves the foreground and restarts in onResume.
        EggStats.musicPlayer.pause()
    }

    override fun onStop()
    {
        super.onStop()

        EggStats.musicPlayer.pause()
    }

    override fun onDestroy()
    {
        super.onDestroy()

        // Only the two screen sounds are released here; the EggStats music player is paused
        // elsewhere but never released by this screen.
        sounds.forEach { it.release() }
    }
}
