/*
 * Options object for a Play services Api, identified only by an optional API name. Equality and
 * hashing use just that name. toBundle writes the name under the key "api" only when it is
 * non-null.
 */
package google.certificates;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;

import java.util.Objects;

public class ApiKey implements Api.ApiOptions {
  /**
   * Built with a null name, so its bundle is empty and it equals any other key whose name is null.
   */
  public static final ApiKey DEFAULT_KEY = builder().build();
  
  private final String apiName;
  
  ApiKey(String apiName) {
    this.apiName = apiName;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public final Bundle toBundle() {
    Bundle bundle = new Bundle();
    if (this.apiName != null)
      bundle.putString("api", this.apiName); 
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
      return new ApiKey(this.apiName);
    }

    Builder() {}
  }
}
