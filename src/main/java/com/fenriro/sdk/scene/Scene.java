/*
 * Gives Java a handle on a native scene. It covers the scene's name, root entity, camera and asset
 * manager, entities created by name, components and trigger status by type, and layers. It also
 * covers the render list, the drawing surface size, recognizer feature switches and effect events.
 * Scene.CppProxy holds one native handle and passes it to a matching native method on every call,
 * so state lives on the native side and each getter reads it afresh. The native scene is freed
 * once by _djinni_private_destroy, called either explicitly or from finalize.
 */
package com.fenriro.sdk.scene;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fenriro.sdk.types.FeatureId;
import com.fenriro.sdk.types.FeatureParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**A Scene to store entities, components and layers*/
@Keep
public interface Scene {

    @NonNull
    String getName();

    void setName(@NonNull String name);

    Entity getRoot();

    Camera getCamera();

    AssetManager getAssetManager();

    Entity createEntity(@NonNull String name);

    @NonNull
    ArrayList<Component> getComponents(@NonNull ComponentType componentType);

    @NonNull
    TriggerStatusType getTriggerStatus(@NonNull TriggerType triggerType);

    @NonNull
    ArrayList<Layer> getLayers();

    Layer getLayer(@NonNull String name);

    void addLayer(Layer layer);

    void removeLayer(Layer layer);

    RenderList getRenderList();

    void setRenderList(RenderList renderList);

    void clearRenderList();

    int getSurfaceWidth();

    int getSurfaceHeight();

    long getNativeContext();

    void enableRecognizerFeature(@NonNull FeatureId id );

    void disableRecognizerFeature(@NonNull FeatureId id);

    void addFeatureParam(@NonNull FeatureId id, @NonNull ArrayList<FeatureParameter> params );

    void addEffectEvent(@NonNull String name, @NonNull HashMap< String, String> params);

    @Keep
    final static class CppProxy implements Scene
    {
        /**
         * Native scene handle. It is final, kept nonzero by the constructor check, and passed as
         * the first argument to every native method below.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Refusing a zero handle at construction means no native call from this proxy ever
            // receives zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet(true) returns the previous flag atomically, so when finalize and an
            // explicit destroy race, just one of them calls nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Runs the destroy path when the proxy is collected. Because of the flag, an earlier
            // explicit destroy leaves this call with no native work.
            _djinni_private_destroy();
            super.finalize();
        }

        @NonNull
        @Override
        public String getName()
        {
            return native_getName(this.nativeRef);
        }
        private native String native_getName(long _nativeRef);

        @Override
        public void setName(String name)
        {
            native_setName(this.nativeRef, name);
        }
        private native void native_setName(long _nativeRef, String name);

        @Override
        public Entity getRoot()
        {
            return native_getRoot(this.nativeRef);
        }
        private native Entity native_getRoot(long _nativeRef);

        @Override
        public Camera getCamera()
        {
            return native_getCamera(this.nativeRef);
        }
        private native Camera native_getCamera(long _nativeRef);

        @Override
        public AssetManager getAssetManager()
        {
            return native_getAssetManager(this.nativeRef);
        }
        private native AssetManager native_getAssetManager(long _nativeRef);

        @Override
        public Entity createEntity(String name)
        {
            // The name is passed unchecked, and the Entity returned is whatever the native call
            // produces for this scene's handle.
            return native_createEntity(this.nativeRef, name);
        }
        private native Entity native_createEntity(long _nativeRef, String name);

        /**
         * ComponentType selects which components come back. The list is built by the native call,
         * and the interface promises it is non-null.
         */
        @NonNull
        @Override
        public ArrayList<Component> getComponents(ComponentType type)
        {
            return native_getComponents(this.nativeRef, type);
        }
        private native ArrayList<Component> native_getComponents(long _nativeRef, ComponentType type);

        @Override
        public ArrayList<Layer> getLayers()
        {
            return native_getLayers(this.nativeRef);
        }
        private native ArrayList<Layer> native_getLayers(long _nativeRef);

        @Override
        public Layer getLayer(String name)
        {
            return native_getLayer(this.nativeRef, name);
        }
        private native Layer native_getLayer(long _nativeRef, String name);

        /**
         * addLayer and removeLayer take the Layer object itself, so removing a layer needs the
         * instance obtained earlier, not its name.
         */
        @Override
        public void addLayer(Layer layer)
        {
            native_addLayer(this.nativeRef, layer);
        }
        private native void native_addLayer(long _nativeRef, Layer layer);

        @Override
        public void removeLayer(Layer layer)
        {
            native_removeLayer(this.nativeRef, layer);
        }
        private native void native_removeLayer(long _nativeRef, Layer layer);

        @Override
        public RenderList getRenderList()
        {
            return native_getRenderList(this.nativeRef);
        }
        private native RenderList native_getRenderList(long _nativeRef);

        /**
         * Hands a caller-built list, such as one made by RenderList.CppProxy.create, to the native
         * scene; clearRenderList below is a separate native call.
         */
        @Override
        public void setRenderList(RenderList renderList)
        {
            native_setRenderList(this.nativeRef, renderList);
        }
        private native void native_setRenderList(long _nativeRef, RenderList renderList);

        @Override
        public void clearRenderList()
        {
            native_clearRenderList(this.nativeRef);
        }
        private native void native_clearRenderList(long _nativeRef);

        @Override
        public TriggerStatusType getTriggerStatus(TriggerType type)
        {
            return native_getTriggerStatus(this.nativeRef, type);
        }
        private native TriggerStatusType native_getTriggerStatus(long _nativeRef, TriggerType type);

        @Override
        public int getSurfaceWidth()
        {
            // Width and height come from two separate native calls, so the pair is not read in one
            // step.
            return native_getSurfaceWidth(this.nativeRef);
        }
        private native int native_getSurfaceWidth(long _nativeRef);

        @Override
        public int getSurfaceHeight()
        {
            return native_getSurfaceHeight(this.nativeRef);
        }
        private native int native_getSurfaceHeight(long _nativeRef);

        @Override
        public long getNativeContext()
        {
            // Returns a raw native value as a long, distinct from nativeRef; the proxy does not
            // interpret it.
            return native_getNativeContext(this.nativeRef);
        }
        private native long native_getNativeContext(long _nativeRef);

        @Override
        public void enableRecognizerFeature(FeatureId feature_id)
        {
            // The feature id passes straight through, and the Java side keeps no record of which
            // features are enabled.
            native_enableRecognizerFeature(this.nativeRef, feature_id);
        }
        private native void native_enableRecognizerFeature(long _nativeRef, FeatureId feature_id);

        @Override
        public void disableRecognizerFeature(FeatureId feature_id)
        {
            native_disableRecognizerFeature(this.nativeRef, feature_id);
        }
        private native void native_disableRecognizerFeature(long _nativeRef, FeatureId feature_id);

        @Override
        public void addFeatureParam(FeatureId feature_id, ArrayList<FeatureParameter> params)
        {
            // The whole parameter list for the given feature id goes over in one native call.
            native_addFeatureParam(this.nativeRef, feature_id, params);
        }
        private native void native_addFeatureParam(long _nativeRef, FeatureId feature_id, ArrayList<FeatureParameter> params);

        @Override
        public void addEffectEvent(String event_name, HashMap< String, String> params)
        {
            // The event name and its string map are passed together, and the proxy does not copy
            // the map before the call.
            native_addEffectEvent(this.nativeRef, event_name, params);
        }
        private native void native_addEffectEvent(long _nativeRef, String event_name, HashMap< String, String> params);
    }
}
