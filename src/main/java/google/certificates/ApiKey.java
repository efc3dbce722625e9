package google.certificates;

import android.os.Bundle;

import java.util.Objects;

import com.google.android.gms.common.api.Api;

public class ApiKey implements Api.ApiOptions {
  public static final ApiKey DEFAULT_KEY = builder().build();
  
  private final String apiName;
  
  ApiKey(String apiName, ConstructorMarker constructorMarker) {
    this.apiName = apiName;
  }
  
  public static Builder builder() {
    return new Builder(null);
  }
  
  public final Bundle toBundle() {
    Bundle bundle = new Bundle();
    String str = this.apiName;
    if (str != null)
      bundle.putString("api", str); 
    return bundle;
  }
  
  @Override
  public final boolean equals(Object other) {
    if (other == this)
      return true; 
    return (other instanceof ApiKey && Objects.equals(this.apiName, ((ApiKey)other).apiName));
  }
  
  @Override
  public final int hashCode() {
    return Objects.hash(this.apiName);
  }
  
  public static class Builder {
    private String apiName;
    
    public ApiKey build() {
      return new ApiKey(this.apiName, null);
    }

    Builder(BuilderConstructorMarker marker) {}
  }
}
