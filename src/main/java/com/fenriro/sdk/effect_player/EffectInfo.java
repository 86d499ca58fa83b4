package com.fenriro.sdk.effect_player;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenriro.sdk.types.FeatureId;

import java.util.HashSet;

/**
 * This structure class keeps Effect features info
 * <p>
 * {@link #url}
 * full url path to effect bundle in cache folder
 * <p>
 * {@link #recognizerFeatures}
 * list of recognition effect features{@link FeatureId}
 * <p>
 * {@link #usesAudio}
 * enable flag for effect microphone audio usage
 * <p>
 * {@link #usesVideo}
 * enable flag for effect on-the-fly 3d model video decoding usage
 * <p>
 * {@link #usesTouches}
 * enable flag for effect touches events reception
 * <p>
 * {@link #usesBgSeparation}
 * enable flag for effect select background usage
 */
@Keep
public final class EffectInfo {
    final String url;
    final HashSet<FeatureId> recognizerFeatures;
    final boolean usesAudio;
    final boolean usesVideo;
    final boolean usesTouches;
    final boolean usesBgSeparation;

    /**
     * The set is stored by reference, so later changes to it show through getRecognizerFeatures.
     */
    public EffectInfo(
            @NonNull String url,
            @NonNull HashSet<FeatureId> recognizerFeatures,
            boolean usesAudio,
            boolean usesVideo,
            boolean usesTouches,
            boolean usesBgSeparation) {
        this.url = url;
        this.recognizerFeatures = recognizerFeatures;
        this.usesAudio = usesAudio;
        this.usesVideo = usesVideo;
        this.usesTouches = usesTouches;
        this.usesBgSeparation = usesBgSeparation;
    }

    @Override
    public String toString() {
        return "EffectInfo{"
                + "url=" + url
                + ",recognizerFeatures=" + recognizerFeatures
                + ",usesAudio=" + usesAudio
                + ",usesVideo=" + usesVideo
                + ",usesTouches=" + usesTouches
                + ",usesBgSeparation=" + usesBgSeparation
                + "}";
    }

    @NonNull
    public HashSet<FeatureId> getRecognizerFeatures() {
        return recognizerFeatures;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public boolean getUsesAudio() {
        return usesAudio;
    }

    public boolean getUsesBgSeparation() {
        return usesBgSeparation;
    }

    public boolean getUsesTouches() {
        return usesTouches;
    }

    public boolean getUsesVideo() {
        return usesVideo;
    }
}
