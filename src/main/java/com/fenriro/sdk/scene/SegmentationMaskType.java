package com.fenriro.sdk.scene;

import androidx.annotation.Keep;

/**
 * Semantic types of segmentation masks.
 */
@Keep
public enum SegmentationMaskType {
    /** segmentation mask for background */
    BACKGROUND,
    /** segmentation mask for hair */
    HAIR,
    /** segmentation mask for skin */
    SKIN,
    /** segmentation mask for lips */
    LIPS,
    /** mask for left eye */
    L_EYE,
    /** mask for right eye */
    R_EYE,
    /** mask for left eye pupil */
    L_EYE_PUPIL,
    /** mask for right eye pupil */
    R_EYE_PUPIL,
    /** mask for left eye corneosclera */
    L_EYE_CORNEOSCLERA,
    /** mask for right eye corneosclera */
    R_EYE_CORNEOSCLERA,
    /** mask for shining lip */
    LIPS_SHINING,
    /** mask for occlusion */
    OCCLUSION,
    /** human body mask */
    BODY,
    /** mask for hair strands */
    HAIR_STRAND,
    /** mask for neck */
    NECK,
    /** mask for left eye brow */
    L_BROW,
    /** mask for right eye brow */
    R_BROW,
    /** hands nails mask */
    NAILS,
    /** segmentation mask for face */
    FACE,
    /** segmentation mask for face skin */
    FACE_SKIN;
}
