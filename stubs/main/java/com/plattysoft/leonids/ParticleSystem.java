// Stand-in for Leonids (com.plattysoft.leonids), which Maven Central does not serve: particles of a
// drawable, emitted from a point, flying at a random angle with random speed, scale and spin, fading
// out at the end of their life, drawn by a view laid over the parent view, updated every 16 ms
// on the main thread.
package com.plattysoft.leonids;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Emits drawable particles from a point and animates them in a view added over the parent. emit()
 * turns the window-coordinate emitter point into parent-relative coordinates, adds the overlay
 * view if it is not there, and starts a tick posted on the parent every 16 ms. Each tick adds the
 * particles due from elapsed time and the per-second rate, capped at maxParticles, and drops those
 * whose age reaches timeToLive. The overlay then redraws each particle with position, spin and
 * fade derived only from its age. Once stopEmitting() has been called and no particles remain,
 * cancel() stops the tick and removes the overlay.
 */
public class ParticleSystem {

    private final ViewGroup parentView;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final Random random = new Random();
    private final List<Particle> particles = new ArrayList<>();
    private final int[] parentLocation = new int[2];

    private float minScale = 1f;
    private float maxScale = 1f;
    private float minSpeed;
    private float maxSpeed;
    private float minRotationSpeed;
    private float maxRotationSpeed;
    private long fadeOutDuration;
    private Interpolator fadeOutInterpolator;

    private static final long FRAME_MILLIS = 16;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            long delta = now - lastTick;
            lastTick = now;
            if (update(delta)) {
                parentView.postDelayed(this, FRAME_MILLIS);
            }
        }
    };

    private ParticleField field;
    private boolean running;
    private long lastTick;
    private int emitterX;
    private int emitterY;
    private int particlesPerSecond;
    private boolean emitting;
    private long emittingTime;
    private int emitted;

    public ParticleSystem(ViewGroup parentView, int maxParticles, Drawable drawable, long timeToLive) {
        this.parentView = parentView;
        this.maxParticles = maxParticles;
        // its own copy, as drawing sets the alpha
        this.drawable = drawable != null ? drawable.mutate() : null;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        return this;
    }

    /** Speeds in pixels per millisecond. */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.minSpeed = speedMin;
        this.maxSpeed = speedMax;
        return this;
    }

    /** Rotation speeds in degrees per second. */
    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        this.minRotationSpeed = minRotationSpeed;
        this.maxRotationSpeed = maxRotationSpeed;
        return this;
    }

    public ParticleSystem setFadeOut(long milliseconds, Interpolator interpolator) {
        this.fadeOutDuration = milliseconds;
        this.fadeOutInterpolator = interpolator;
        return this;
    }

    /**
     * Emits particlesPerSecond particles from (emitterX, emitterY), given in window coordinates,
     * until stopEmitting() is called.
     */
    public void emit(int emitterX, int emitterY, int particlesPerSecond) {
        parentView.getLocationInWindow(parentLocation);
        updateEmitPoint(emitterX, emitterY);
        this.particlesPerSecond = particlesPerSecond;
        emitting = true;
        emittingTime = 0;
        emitted = 0;
        if (field == null) {
            field = new ParticleField(parentView);
            parentView.addView(field, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (!running) {
            running = true;
            lastTick = SystemClock.uptimeMillis();
            parentView.postDelayed(tick, FRAME_MILLIS);
        }
    }

    public void updateEmitPoint(int emitterX, int emitterY) {
        this.emitterX = emitterX - parentLocation[0];
        this.emitterY = emitterY - parentLocation[1];
    }

    public void stopEmitting() {
        emitting = false;
    }

    /** Stops at once and removes every particle. */
    public void cancel() {
        emitting = false;
        running = false;
        parentView.removeCallbacks(tick);
        particles.clear();
        if (field != null) {
            parentView.removeView(field);
            field = null;
        }
    }

    /** @return whether to go on */
    private boolean update(long deltaTime) {
        if (emitting) {
            emittingTime += deltaTime;
            int due = (int) (emittingTime * particlesPerSecond / 1000);
            for (; emitted < due; emitted++) {
                if (particles.size() < maxParticles) {
                    particles.add(newParticle());
                }
            }
        }
        for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
            Particle particle = it.next();
            particle.age += deltaTime;
            if (particle.age >= timeToLive) {
                it.remove();
            }
        }
        if (!emitting && particles.isEmpty()) {
            cancel();
            return false;
        }
        field.invalidate();
        return true;
    }

    private Particle newParticle() {
        Particle particle = new Particle();
        particle.x = emitterX;
        particle.y = emitterY;
        double angle = random.nextDouble() * 2 * Math.PI;
        float speed = between(minSpeed, maxSpeed);
        particle.speedX = (float) (speed * Math.cos(angle));
        particle.speedY = (float) (speed * Math.sin(angle));
        particle.scale = between(minScale, maxScale);
        particle.rotationSpeed = between(minRotationSpeed, maxRotationSpeed);
        particle.initialRotation = random.nextFloat() * 360f;
        return particle;
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    private static final class Particle {
        float x;
        float y;
        float speedX;
        float speedY;
        float scale;
        float rotationSpeed;
        float initialRotation;
        long age;
    }

    /** The view laid over the parent that draws the live particles. */
    private final class ParticleField extends View {
        ParticleField(ViewGroup parent) {
            super(parent.getContext());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (drawable == null) {
                return;
            }
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            for (Particle particle : particles) {
                float alpha = 1f;
                long fadeStart = timeToLive - fadeOutDuration;
                if (fadeOutDuration > 0 && particle.age > fadeStart) {
                    float progress = (float) (particle.age - fadeStart) / fadeOutDuration;
                    if (fadeOutInterpolator != null) {
                        progress = fadeOutInterpolator.getInterpolation(progress);
                    }
                    alpha = 1f - Math.min(1f, progress);
                }
                float cx = particle.x + particle.speedX * particle.age;
                float cy = particle.y + particle.speedY * particle.age;
                canvas.save();
                canvas.translate(cx, cy);
                canvas.rotate(particle.initialRotation + particle.rotationSpeed * particle.age / 1000f);
                canvas.scale(particle.scale, particle.scale);
                drawable.setBounds(-width / 2, -height / 2, width - width / 2, height - height / 2);
                drawable.setAlpha((int) (255 * alpha));
                drawable.draw(canvas);
                canvas.restore();
            }
        }
    }
}
