/*
 * Keeps an ordered list of transcoder entries and, under the instance lock, answers which
 * transcoder or target classes apply to a resource class. Both lookups first treat a resource
 * class that already fits the target as needing no conversion. They then scan entries in insertion
 * order, matching when the entry's source class accepts the resource class and the target accepts
 * the entry's output class.
 */
package app.bitmap;

import logging.Logger;

import java.util.ArrayList;

public final class TranscoderRegistry {
    /**
     * Raw list of TranscoderEntry items; insertion order decides which match wins.
     */
    public final ArrayList transcoders = new ArrayList<>();

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> fromClass, Class<R> toClass, ResourceTranscoder<Z, R> resourceTranscoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = resourceTranscoder;
        }
    }

    /**
     * Returns Logger.identity when the resource class already fits the target, else the first
     * matching entry's transcoder; with no match it throws IllegalArgumentException.
     */
    public final synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> resourceClass, Class<R> transcodeClass) {
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return (ResourceTranscoder<Z, R>) Logger.identity;
        }
        for (TranscoderEntry<?, ?> transcoderEntry : (ArrayList<TranscoderEntry<?, ?>>) this.transcoders) {
            // For example, an entry from Bitmap to byte[] matches a request from Bitmap to Object,
            // because Bitmap accepts Bitmap and Object accepts byte[].
            if (transcoderEntry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(transcoderEntry.toClass)) {
                return (ResourceTranscoder<Z, R>) transcoderEntry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    /**
     * Unlike getTranscoder this never throws: it returns an empty list when nothing matches, and
     * adds transcodeClass once per matching entry, so the same class can appear several times.
     */
    public final synchronized ArrayList getTranscodeClasses(Class resourceClass, Class transcodeClass) {
        ArrayList classes;
        classes = new ArrayList();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            classes.add(transcodeClass);
        } else {
            for (TranscoderEntry<?, ?> transcoderEntry : (ArrayList<TranscoderEntry<?, ?>>) this.transcoders) {
                if (transcoderEntry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(transcoderEntry.toClass)) {
                    classes.add(transcodeClass);
                }
            }
        }
        return classes;
    }
}
