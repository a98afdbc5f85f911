package arel;

/** Who is told of the access to a service of the import wizard; it declares nothing. */
interface ServerAccessListener {
}
