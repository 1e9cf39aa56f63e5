/*
 * Retrofit converter factory that serializes request bodies and parses response bodies with one
 * shared Gson instance. For each type Retrofit asks about, it looks up a Gson TypeAdapter and
 * wraps it in a GsonRequestBodyConverter or a GsonResponseConverter. Instances come from the
 * static Companion builder, which either wraps a given non-null Gson or creates a default one.
 */
package app.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
  /**
   * Built through the marker constructor, which ignores its argument and just delegates.
   */
  public static final GsonFactoryBuilder Companion = new GsonFactoryBuilder(null);
  public final Gson gson;

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }


  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // This method never returns null, so it claims every type it is asked about. Factories
    // registered after it are not consulted for those types.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                          Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseConverter<>(gson, adapter);
  }


  public static final class GsonFactoryBuilder {
    public GsonFactoryBuilder() {

    }

    public final GsonConverterFactory createDefault() {
      return this.create(new Gson());
    }

    public final GsonConverterFactory create(Gson gson) {

      // Checked here so that a null Gson fails at setup instead of on the first conversion.
      Objects.requireNonNull(gson, "gson == null");
      return new GsonConverterFactory(gson);
    }

    public GsonFactoryBuilder(DefaultConstructorMarker marker) {
      this();
    }
  }
}
