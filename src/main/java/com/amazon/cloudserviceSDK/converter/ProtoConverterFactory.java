/*
 * Adds protobuf and JSON body handling to Retrofit. Retrofit asks each registered factory in turn
 * for a converter for a given type. This factory answers for generated message classes, for lists
 * of them, and for JSONObject request bodies. For every other type it returns null, so Retrofit
 * tries the next factory. A message parser is found by reflection when the converter is made and
 * is captured by it, so every conversion reuses the same parser.
 */
package com.amazon.cloudserviceSDK.converter;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The converter of the cloud services' bodies.
 * <ul>
 * <li>A protobuf message is sent and read as its bytes, media type {@code application/x-protobuf}.</li>
 * <li>A {@link JSONObject} (the PATCH bodies) is sent as its text, media type
 * {@code application/json; charset=utf-8}.</li>
 * <li>A {@code List} of a message type is read as the messages one after another, each preceded by
 * its length as a varint (the form of {@link MessageLite#writeDelimitedTo}); an empty body is an
 * empty list.</li>
 * </ul>
 * Every other type is left to the other converters (ResponseBody is handled by Retrofit itself).
 */
public final class ProtoConverterFactory extends Converter.Factory {

    /**
     * Each constant is parsed once and attached to every request body this factory builds.
     */
    private static final MediaType PROTOBUF = MediaType.parse("application/x-protobuf");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private ProtoConverterFactory() {
    }

    /**
     * @return a new converter factory
     */
    public static ProtoConverterFactory create() {
        return new ProtoConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations,
                                                            final Retrofit retrofit) {
        // Only a raw Class that implements MessageLite qualifies. A parameterized type falls
        // through to the list check.
        if (isMessage(type)) {
            final Parser<?> parser = parser((Class<?>) type);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(final ResponseBody body) throws IOException {
                    // The finally block closes the body even when parsing throws, so the
                    // connection is released on malformed input too.
                    try {
                        return parser.parseFrom(body.byteStream());
                    } finally {
                        body.close();
                    }
                }
            };
        }
        // The raw type must be List itself, not ArrayList or Collection. Its element type must be
        // a concrete generated message class; a wildcard or type variable gets no converter.
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == List.class
                && isMessage(((ParameterizedType) type).getActualTypeArguments()[0])) {
            final Parser<?> parser = parser((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0]);
            return new Converter<ResponseBody, List<Object>>() {
                @Override
                public List<Object> convert(final ResponseBody body) throws IOException {
                    final List<Object> messages = new ArrayList<>();
                    try (InputStream in = body.byteStream()) {
                        Object message;
                        // parseDelimitedFrom returns null when the stream ends cleanly between
                        // messages, and that ends the loop. A body that stops partway through a
                        // message throws instead. The try-with-resources closes the stream and
                        // with it the body.
                        while ((message = parser.parseDelimitedFrom(in)) != null) {
                            messages.add(message);
                        }
                    }
                    return messages;
                }
            };
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, final Annotation[] parameterAnnotations,
                                                          final Annotation[] methodAnnotations,
                                                          final Retrofit retrofit) {
        // The converter is typed on MessageLite, so any generated message is serialized through
        // toByteArray without a per-class lookup.
        if (isMessage(type)) {
            return new Converter<MessageLite, RequestBody>() {
                @Override
                public RequestBody convert(final MessageLite message) {
                    return RequestBody.create(PROTOBUF, message.toByteArray());
                }
            };
        }
        // The class must match exactly, so a subclass of JSONObject gets no converter here.
        // toString gives compact JSON text, which is encoded with the media type's UTF-8 charset.
        if (type == JSONObject.class) {
            return new Converter<JSONObject, RequestBody>() {
                @Override
                public RequestBody convert(final JSONObject json) {
                    return RequestBody.create(JSON, json.toString());
                }
            };
        }
        return null;
    }

    private static boolean isMessage(final Type type) {
        return type instanceof Class && MessageLite.class.isAssignableFrom((Class<?>) type);
    }

    /** The parser of a generated message class, from its static parser() method. */
    private static Parser<?> parser(final Class<?> messageClass) {
        try {
            // Generated message classes declare a static parser(), so invoke(null) needs no
            // instance. Any reflection failure is thrown as IllegalArgumentException when the
            // converter is requested, not when a response arrives.
            return (Parser<?>) messageClass.getDeclaredMethod("parser").invoke(null);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException("Not a generated protobuf message: " + messageClass.getName(), e);
        }
    }
}
