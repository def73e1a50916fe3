/*
 * Checks that the proto converter reads a response for a List type as a run of length-delimited
 * Favorite messages. Two messages are written with writeDelimitedTo, the list type is taken by
 * reflection from FavoriteService.get, and the converted list must hold both in written order.
 */
package com.amazon.cloudserviceSDK.converter;

import static org.junit.Assert.assertEquals;

import com.amazon.cloudservice.FavoritesProto;
import com.amazon.cloudserviceSDK.services.FavoriteService;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.Test;

public class ProtoConverterFactoryTest {

    @Test
    public void listBodyIsReadAsLengthDelimitedMessages() throws Exception {
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        FavoritesProto.Favorite.newBuilder().setId("F1").build().writeDelimitedTo(body);
        FavoritesProto.Favorite.newBuilder().setId("F2").build().writeDelimitedTo(body);
        // Call<List<FavoritesProto.Favorite>> get(String): the response type is the list
        final Type listType = ((ParameterizedType) FavoriteService.class.getMethod("get", String.class)
                .getGenericReturnType()).getActualTypeArguments()[0];

        // No Retrofit instance and no media type are passed, so the result depends on the type and
        // the bytes alone.
        final List<?> favorites = (List<?>) ProtoConverterFactory.create()
                .responseBodyConverter(listType, new Annotation[0], null)
                .convert(ResponseBody.create(null, body.toByteArray()));

        assertEquals(2, favorites.size());
        // The second item's id shows that the second message was neither lost nor reordered.
        assertEquals("F2", ((FavoritesProto.Favorite) favorites.get(1)).getId());
    }
}
