/*
 * Holds one favourite recipe row as an immutable value, with one field per favrecipes column.
 * FavRecipesQuery builds instances from cursor rows, and PostInsertAdapter binds them into its
 * insert statement. equals, hashCode and toString all use the same eight fields in declaration
 * order.
 */
package app.favourites.dao;

public final class FavRecipesPost {
  public final int id;

  public final String title;

  public final String ingredients;

  public final int servings;

  public final int imgId;

  public final String duration;

  public final String preperation;

  public final String calories;

  /**
   * Each of the five String arguments is passed with its name to K1.f_2.f before any field is
   * assigned. The three int arguments are stored as given.
   */
  public FavRecipesPost(int id, String title, String ingredients, int servings, int imgId, String
      duration, String preperation, String calories) {
    K1.f_2.f("title", title);
    K1.f_2.f("ingredients", ingredients);
    K1.f_2.f("duration", duration);
    K1.f_2.f("preperation", preperation);
    K1.f_2.f("calories", calories);
    this.id = id;
    this.title = title;
    this.ingredients = ingredients;
    this.servings = servings;
    this.imgId = imgId;
    this.duration = duration;
    this.preperation = preperation;
    this.calories = calories;
  }

  /**
   * The fields are checked in declaration order, and the method returns false at the first
   * mismatch. Ints are compared with != and strings are compared through K1.f_2.a.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FavRecipesPost)) {
      return false;
    }
    FavRecipesPost post = (FavRecipesPost) other;
    if (this.id != post.id) {
      return false;
    }
    if (!K1.f_2.a(this.title, post.title)) {
      return false;
    }
    if (!K1.f_2.a(this.ingredients, post.ingredients)) {
      return false;
    }
    if (this.servings != post.servings) {
      return false;
    }
    if (this.imgId != post.imgId) {
      return false;
    }
    if (!K1.f_2.a(this.duration, post.duration)) {
      return false;
    }
    if (!K1.f_2.a(this.preperation, post.preperation)) {
      return false;
    }
    if (!K1.f_2.a(this.calories, post.calories)) {
      return false;
    }
    return true;
  }

  /**
   * Folds the eight fields with the multiplier 31, and int overflow wraps silently. For example,
   * id 2 and a title hashing to 5 give 2*31+5 = 67 after the first step. The same fields are used
   * as in equals, so equal posts always get equal hashes.
   */
  @Override
  public final int hashCode() {
    int result = this.id;
    result = result * 31 + this.title.hashCode();
    result = (result * 31 + this.ingredients.hashCode()) * 31 + this.servings;
    result = (result * 31 + this.imgId) * 31 + this.duration.hashCode();
    result = result * 31 + this.preperation.hashCode();
    return result * 31 + this.calories.hashCode();
  }

  /**
   * Prints each field as name=value in declaration order. The string fields appear as stored.
   */
  @Override
  public final String toString() {
    return "FavRecipesPost(id=" + this.id + ", title=" + this.title +
        ", ingredients=" + this.ingredients + ", servings=" + this.servings + ", imgId=" + this.imgId
        + ", duration=" + this.duration + ", preperation=" + this.preperation + ", calories=" + this
        .calories + ")";
  }
}
