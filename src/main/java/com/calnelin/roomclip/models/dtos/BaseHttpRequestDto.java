/*
 * Base for request objects whose parameters are fields read by reflection. Each field marked
 * QueryParamName becomes one parameter, named by the annotation and valued from the field's
 * current content. Subclasses supply the domain and the path. Callers build a GET query with
 * convertToQueryString, or a POST body with createPostEntity, which picks a multipart body when
 * any field carries UploadFile and a URL-encoded form otherwise. Only fields declared on the
 * concrete class are read, so fields of intermediate superclasses are never sent, and null fields
 * are left out.
 */
package com.calnelin.roomclip.models.dtos;

import android.graphics.Bitmap;

import com.calnelin.roomclip.infrastructure.misc.URLEnc;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;

public abstract class BaseHttpRequestDto {

	public static final Integer TRUE = 1;

	public abstract String getDomain();

	public abstract String createPathString();


	public final String convertToQueryString() {
		// getDeclaredFields returns fields in no guaranteed order, so the parameter order in the
		// result can differ from the order in the source.
		Field[] fields = this.getClass().getDeclaredFields();
		StringBuilder builder = new StringBuilder();
		builder.append("?");
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				Object object = field.get(this);


				// Bitmaps are skipped before the annotation check, because they travel only in
				// multipart bodies.
				if(object instanceof Bitmap) {
					continue;
				}
				QueryParamName annotation = null;
				for (Annotation annotation1 : field.getDeclaredAnnotations()) {
					if (annotation1 instanceof QueryParamName) {
						annotation = (QueryParamName) annotation1;
						break;
					}
				}
				if (object != null && annotation != null) {
					String queryParameterName = annotation.value();
					AvoidEncode avoidEncode = field.getAnnotation(AvoidEncode.class);
					// The name is always encoded. String values are encoded unless the field
					// carries AvoidEncode, while numbers, booleans and list elements are appended
					// as their toString output.
					builder.append(URLEnc.encode(queryParameterName)).append("=");
					if (object instanceof Integer) {
						int i = (Integer) object;
						builder.append(i);
					} else if (object instanceof String) {
						if (avoidEncode != null) {
							builder.append((String) object);
						} else {
							builder.append(URLEnc.encode((String) object));
						}
					} else if (object instanceof Float) {
						builder.append((Float) object);
					} else if (object instanceof Long) {
						builder.append((Long) object);
					} else if (object instanceof Boolean) {
						builder.append((Boolean)object);
					} else if (object instanceof List) {
						List list = (List) object;
						builder.append("[");
						int index = 0;
						for (Object dto : list) {
							builder.append(dto.toString());
							if (index < list.size() - 1) {
								builder.append(",");
							}
							index++;
						}
						builder.append("]");
					} else {
						// Any other value type throws, and this RuntimeException is not caught by
						// the handlers below, so it escapes the method.
						throw new RuntimeException("HttpRequestParameterDtoのメンバ変数は、StringとInteger以外使わないでください");
					}
					builder.append("&");
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		}
		// Removes the trailing "&", or the lone "?" when no field was written. For example,
		// integer fields id=5 and page=2 give "?id=5&page=2", and no written fields give an empty
		// string.
		builder.deleteCharAt(builder.length() - 1);
		return builder.toString();
	}

	private boolean checkHasFile() {
		for (Field field : this.getClass().getDeclaredFields()) {
			// Only the annotation's presence counts, so a null Bitmap field still selects the
			// multipart body.
			UploadFile uploadFile = field.getAnnotation(UploadFile.class);
			if (uploadFile != null) {
				return true;
			}
		}
		return false;
	}

	public HttpEntity createPostEntity() {
		boolean hasFile = checkHasFile();
		if (!hasFile) {
			return createStringEntity();
		} else {
			return createMultipartEntity();
		}
	}

	private HttpEntity createMultipartEntity() {
		MultipartEntity entity = new MultipartEntity();
		for (Field field : this.getClass().getDeclaredFields()) {
			UploadFile uploadFileAnno = field.getAnnotation(UploadFile.class);
			if (uploadFileAnno != null) {
				try {
					field.setAccessible(true);
					// An UploadFile field must hold a Bitmap and also carry QueryParamName, whose
					// value names the JPEG part. A null Bitmap adds no part.
					Bitmap b = (Bitmap) field.get(this);
					if (b == null) continue;

					ByteArrayOutputStream os = new ByteArrayOutputStream();
					// Quality 100 is the highest JPEG setting, and the bytes go out under a fixed
					// file name with the image/jpeg type.
					b.compress(Bitmap.CompressFormat.JPEG, 100, os);
					byte[] byteData = os.toByteArray();

					QueryParamName queryParamName = field.getAnnotation(QueryParamName.class);
					entity.addPart(queryParamName.value(), new ByteArrayBody(byteData, "image/jpeg", "test.jpeg"));
					// Keeps the image field out of the text branch below, which has no Bitmap case
					// and would throw.
					continue;
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}

			QueryParamName param_name = field.getAnnotation(QueryParamName.class);
			if (param_name != null) {
				try {
					field.setAccessible(true);
					Object object = field.get(this);
					if (object == null) continue;

					if (object instanceof Integer) {
						int i = (Integer) object;
						String temp = i + "";
						entity.addPart(param_name.value(), new StringBody(temp, Charset.forName("UTF-8")));
					} else if (object instanceof String) {
						String temp = (String) object;
						entity.addPart(param_name.value(), new StringBody(temp, Charset.forName("UTF-8")));
					} else if (object instanceof Float) {
						String temp = object.toString();
						entity.addPart(param_name.value(), new StringBody(temp, Charset.forName("UTF-8")));
					} else if (object instanceof Long) {
						String temp = object.toString();
						entity.addPart(param_name.value(), new StringBody(temp, Charset.forName("UTF-8")));
					} else if (object instanceof Boolean) {
						String temp = object.toString();
						entity.addPart(param_name.value(), new StringBody(temp, Charset.forName("UTF-8")));
					} else if (object instanceof List) {
						int index = 0;
						List list = (List) object;
						for (Object dto : list) {
							// Each element becomes its own part keyed by its position. For
							// example, tags holding "a" and "b" gives tags[0]=a and tags[1]=b, and
							// an empty list adds nothing.
							String key = String.format("%s[%d]", param_name.value(), index);
							String val = dto.toString();
							entity.addPart(key, new StringBody(val, Charset.forName("UTF-8")));
							index += 1;
						}
					} else {
						throw new RuntimeException("HttpRequestParameterDtoのメンバ変数のclass型がちょっとおかしいです");
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return entity;
	}

	private HttpEntity createStringEntity() {
		List<NameValuePair> entityList = new ArrayList<>();
		for (Field field : this.getClass().getDeclaredFields()) {
			QueryParamName param_name = field.getAnnotation(QueryParamName.class);
			if (param_name != null) {
				try {
					field.setAccessible(true);
					Object object = field.get(this);
					if (object == null) continue;

					if (object instanceof Integer) {
						int i = (Integer) object;
						String temp = i + "";
						entityList.add(new BasicNameValuePair(param_name.value(), temp));
					} else if (object instanceof String) {
						String temp = (String) object;
						entityList.add(new BasicNameValuePair(param_name.value(), temp));
					} else if (object instanceof Float) {
						String temp = object.toString();
						entityList.add(new BasicNameValuePair(param_name.value(), temp));
					} else if (object instanceof Long) {
						String temp = object.toString();
						entityList.add(new BasicNameValuePair(param_name.value(), temp));
					} else if (object instanceof Boolean) {
						String temp = object.toString();
						entityList.add(new BasicNameValuePair(param_name.value(), temp));
					} else if (object instanceof Bitmap) {
						continue;
					} else if (object instanceof List) {
						int index = 0;
						List list = (List) object;
						for (Object dto : list) {
							String key = String.format("%s[%d]", param_name.value(), index);
							String val = dto.toString();
							entityList.add(new BasicNameValuePair(key, val));
							index += 1;
						}
					} else {
						throw new RuntimeException("HttpRequestParameterDtoのメンバ変数のclass型がちょっとおかしいです");
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		try {
			// The pairs are URL-encoded as UTF-8 here, which is why values are added raw above.
			// Null is returned only if UTF-8 is unsupported.
			UrlEncodedFormEntity uefEntity = new UrlEncodedFormEntity(entityList, "UTF-8");
			return uefEntity;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Affects only String values in convertToQueryString; POST bodies ignore it.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public @interface AvoidEncode {
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public @interface UploadFile {
	}

	/**
	 * Fields without this annotation are never sent, and its value is the parameter or part name.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public @interface QueryParamName {
		public String value();
	}


}
